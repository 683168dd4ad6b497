/*
 * Defines two protobuf-lite message types for recorded tracks: a measurement holding six numeric
 * values, and a track holding a version number, two flags, an opening index, a list of strings and
 * a list of measurements. Outside code reads values through the getters and changes them only
 * through each message's Builder, which calls copyOnWrite before forwarding to private setters on
 * the instance it wraps. writeTo and getSerializedSize turn a message into wire bytes, skipping
 * zero or false scalars, while the static parseFrom methods start from the shared immutable
 * DEFAULT_INSTANCE and reach dynamicMethod, whose MERGE_FROM_STREAM case reads tags back into
 * fields. Each type builds its default instance in a static block and creates its parser lazily on
 * first request.
 */
package dranovel.proto;

/**
 * Only nests the message types and their read interfaces; the private constructor keeps outside
 * code from creating instances of it.
 */
public final class TrackImproved {
  private TrackImproved() {}

  /**
   * The body is empty, so a registry passed here comes back unchanged; neither message declares
   * extensions to add.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view implemented by both the measurement message and its Builder, so code that only
   * reads values can accept either one.
   */
  public interface TrackImprovedMeasurementProtoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>double timestamp = 1;</code>
     */
    double getTimestamp();

    /**
     * <code>double latitude = 2;</code>
     */
    double getLatitude();

    /**
     * <code>double longitude = 3;</code>
     */
    double getLongitude();

    /**
     * <code>double altitude = 4;</code>
     */
    double getAltitude();

    /**
     * <code>float quality = 5;</code>
     */
    float getQuality();

    /**
     * <code>float gForce = 6;</code>
     */
    float getGForce();
  }
  /**
   * Protobuf type {@code TrackImprovedMeasurementProto}
   */
  public  static final class TrackImprovedMeasurementProto extends
      com.google.protobuf.GeneratedMessageLite<
          TrackImprovedMeasurementProto, TrackImprovedMeasurementProto.Builder> implements
      TrackImprovedMeasurementProtoOrBuilder {
    /**
     * Every field starts at its Java default of zero, which is also the proto3 default, so a new
     * instance reads exactly like DEFAULT_INSTANCE until something is set.
     */
    private TrackImprovedMeasurementProto() {
    }
    /**
     * Field numbers feed the wire tag, computed as the number shifted left three bits ORed with
     * the wire type; timestamp is a 64-bit double (wire type 1), giving (1 << 3) | 1 = 9, the tag
     * MERGE_FROM_STREAM matches for this field.
     */
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    /**
     * Zero stands for both the default and "not set"; proto3 keeps no separate presence bit, so a
     * timestamp of exactly 0.0 cannot be told apart from a missing one after a round trip.
     */
    private double timestamp_;
    /**
     * <code>double timestamp = 1;</code>
     */
    public double getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>double timestamp = 1;</code>
     */
    private void setTimestamp(double value) {

      // Private, so outside code can change the value only through Builder.setTimestamp, which
      // runs copyOnWrite first; any double is accepted, including NaN and infinities.
      timestamp_ = value;
    }
    /**
     * <code>double timestamp = 1;</code>
     */
    private void clearTimestamp() {

      // Resetting to 0D makes writeTo leave the field out entirely, just as if it had never been
      // set.
      timestamp_ = 0D;
    }

    /**
     * Tag for latitude is (2 << 3) | 1 = 17, matching case 17 in MERGE_FROM_STREAM.
     */
    public static final int LATITUDE_FIELD_NUMBER = 2;
    private double latitude_;
    /**
     * <code>double latitude = 2;</code>
     */
    public double getLatitude() {
      return latitude_;
    }
    /**
     * <code>double latitude = 2;</code>
     */
    private void setLatitude(double value) {

      latitude_ = value;
    }
    /**
     * <code>double latitude = 2;</code>
     */
    private void clearLatitude() {

      latitude_ = 0D;
    }

    /**
     * Tag for longitude is (3 << 3) | 1 = 25, matching case 25 below.
     */
    public static final int LONGITUDE_FIELD_NUMBER = 3;
    private double longitude_;
    /**
     * <code>double longitude = 3;</code>
     */
    public double getLongitude() {
      return longitude_;
    }
    /**
     * <code>double longitude = 3;</code>
     */
    private void setLongitude(double value) {

      longitude_ = value;
    }
    /**
     * <code>double longitude = 3;</code>
     */
    private void clearLongitude() {

      longitude_ = 0D;
    }

    /**
     * Tag for altitude is (4 << 3) | 1 = 33, matching case 33 below.
     */
    public static final int ALTITUDE_FIELD_NUMBER = 4;
    private double altitude_;
    /**
     * <code>double altitude = 4;</code>
     */
    public double getAltitude() {
      return altitude_;
    }
    /**
     * <code>double altitude = 4;</code>
     */
    private void setAltitude(double value) {

      altitude_ = value;
    }
    /**
     * <code>double altitude = 4;</code>
     */
    private void clearAltitude() {

      altitude_ = 0D;
    }

    /**
     * quality is a 32-bit float, wire type 5, so its tag is (5 << 3) | 5 = 45 and it takes four
     * data bytes instead of eight.
     */
    public static final int QUALITY_FIELD_NUMBER = 5;
    private float quality_;
    /**
     * <code>float quality = 5;</code>
     */
    public float getQuality() {
      return quality_;
    }
    /**
     * <code>float quality = 5;</code>
     */
    private void setQuality(float value) {

      quality_ = value;
    }
    /**
     * <code>float quality = 5;</code>
     */
    private void clearQuality() {

      quality_ = 0F;
    }

    /**
     * gForce is also a float, giving tag (6 << 3) | 5 = 53, matching case 53 below.
     */
    public static final int GFORCE_FIELD_NUMBER = 6;
    private float gForce_;
    /**
     * <code>float gForce = 6;</code>
     */
    public float getGForce() {
      return gForce_;
    }
    /**
     * <code>float gForce = 6;</code>
     */
    private void setGForce(float value) {

      gForce_ = value;
    }
    /**
     * <code>float gForce = 6;</code>
     */
    private void clearGForce() {

      gForce_ = 0F;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Each scalar is written only when it differs from zero, in field-number order 1 to 6.
      // Because -0.0 != 0D is false in Java, a negative zero is skipped too and parses back as
      // +0.0, while NaN compares unequal to zero and is always written.
      if (timestamp_ != 0D) {
        output.writeDouble(1, timestamp_);
      }
      if (latitude_ != 0D) {
        output.writeDouble(2, latitude_);
      }
      if (longitude_ != 0D) {
        output.writeDouble(3, longitude_);
      }
      if (altitude_ != 0D) {
        output.writeDouble(4, altitude_);
      }
      if (quality_ != 0F) {
        output.writeFloat(5, quality_);
      }
      if (gForce_ != 0F) {
        output.writeFloat(6, gForce_);
      }
    }

    /**
     * The size is cached in memoizedSerializedSize, with -1 meaning not yet computed, so only the
     * first call walks the fields; later calls return the stored number, which relies on the
     * fields not changing after that first call.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Each double costs one tag byte plus eight data bytes and each float one tag byte plus
      // four, so a measurement with all six fields non-zero is 4 * 9 + 2 * 5 = 46 bytes and an
      // all-zero one is 0 bytes. The zero checks must stay identical to those in writeTo or the
      // size would disagree with the bytes written.
      size = 0;
      if (timestamp_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(1, timestamp_);
      }
      if (latitude_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(2, latitude_);
      }
      if (longitude_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(3, longitude_);
      }
      if (altitude_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(4, altitude_);
      }
      if (quality_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(5, quality_);
      }
      if (gForce_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(6, gForce_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parseFrom overloads hand DEFAULT_INSTANCE to the runtime as the type template; it makes
     * a fresh instance and fills it through dynamicMethod's MERGE_FROM_STREAM case, so fields
     * absent from the input stay zero and empty input gives an all-zero message.
     */
    public static dranovel.proto.TrackImproved.TrackImprovedMeasurementProto parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed through to the stream parse, though this type's MERGE_FROM_STREAM
     * case never consults it.
     */
    public static dranovel.proto.TrackImproved.TrackImprovedMeasurementProto parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedMeasurementProto parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedMeasurementProto parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Everything up to the end of the stream is treated as one message, so two messages written
     * back to back would be merged field by field, later values winning.
     */
    public static dranovel.proto.TrackImproved.TrackImprovedMeasurementProto parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedMeasurementProto parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The delimited form first reads a varint length and then consumes only that many bytes, which
     * lets several messages be read one after another from one stream.
     */
    public static dranovel.proto.TrackImproved.TrackImprovedMeasurementProto parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedMeasurementProto parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedMeasurementProto parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedMeasurementProto parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * toBuilder on the default instance ends in dynamicMethod's NEW_BUILDER case; the cast is
     * needed because toBuilder is declared with the runtime's generic builder type.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(dranovel.proto.TrackImproved.TrackImprovedMeasurementProto prototype) {
      // Merging into a builder of the all-zero default copies every non-zero field of prototype,
      // so the builder starts with prototype's values; a -0.0 in prototype counts as unset and is
      // not copied.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code TrackImprovedMeasurementProto}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dranovel.proto.TrackImproved.TrackImprovedMeasurementProto, Builder>
        implements
        dranovel.proto.TrackImproved.TrackImprovedMeasurementProtoOrBuilder {
      // Construct using dranovel.proto.TrackImproved.TrackImprovedMeasurementProto.newBuilder()
      private Builder() {
        // The builder starts out wrapping the shared immutable DEFAULT_INSTANCE; copyOnWrite
        // before any change swaps in a private copy so the default is never altered.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>double timestamp = 1;</code>
       */
      public double getTimestamp() {
        // Reads come straight from the wrapped instance and need no copy.
        return instance.getTimestamp();
      }
      /**
       * <code>double timestamp = 1;</code>
       */
      public Builder setTimestamp(double value) {
        // copyOnWrite has to run before the private setter: without it the write could land in
        // DEFAULT_INSTANCE or in a message already returned by build(). Returning this lets calls
        // chain, as in newBuilder().setTimestamp(t).setLatitude(lat).
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>double timestamp = 1;</code>
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        // Clearing also goes through copyOnWrite, so clearing a field on a builder whose message
        // was already built leaves that earlier message intact.
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>double latitude = 2;</code>
       */
      public double getLatitude() {
        return instance.getLatitude();
      }
      /**
       * <code>double latitude = 2;</code>
       */
      public Builder setLatitude(double value) {
        copyOnWrite();
        instance.setLatitude(value);
        return this;
      }
      /**
       * <code>double latitude = 2;</code>
       */
      public Builder clearLatitude() {
        copyOnWrite();
        instance.clearLatitude();
        return this;
      }

      /**
       * <code>double longitude = 3;</code>
       */
      public double getLongitude() {
        return instance.getLongitude();
      }
      /**
       * <code>double longitude = 3;</code>
       */
      public Builder setLongitude(double value) {
        copyOnWrite();
        instance.setLongitude(value);
        return this;
      }
      /**
       * <code>double longitude = 3;</code>
       */
      public Builder clearLongitude() {
        copyOnWrite();
        instance.clearLongitude();
        return this;
      }

      /**
       * <code>double altitude = 4;</code>
       */
      public double getAltitude() {
        return instance.getAltitude();
      }
      /**
       * <code>double altitude = 4;</code>
       */
      public Builder setAltitude(double value) {
        copyOnWrite();
        instance.setAltitude(value);
        return this;
      }
      /**
       * <code>double altitude = 4;</code>
       */
      public Builder clearAltitude() {
        copyOnWrite();
        instance.clearAltitude();
        return this;
      }

      /**
       * <code>float quality = 5;</code>
       */
      public float getQuality() {
        return instance.getQuality();
      }
      /**
       * <code>float quality = 5;</code>
       */
      public Builder setQuality(float value) {
        copyOnWrite();
        instance.setQuality(value);
        return this;
      }
      /**
       * <code>float quality = 5;</code>
       */
      public Builder clearQuality() {
        copyOnWrite();
        instance.clearQuality();
        return this;
      }

      /**
       * <code>float gForce = 6;</code>
       */
      public float getGForce() {
        return instance.getGForce();
      }
      /**
       * <code>float gForce = 6;</code>
       */
      public Builder setGForce(float value) {
        copyOnWrite();
        instance.setGForce(value);
        return this;
      }
      /**
       * <code>float gForce = 6;</code>
       */
      public Builder clearGForce() {
        copyOnWrite();
        instance.clearGForce();
        return this;
      }
    }
    /**
     * Single entry point the lite runtime calls for operations that need this type's fields:
     * creating instances and builders, freezing, merging or comparing, parsing, and supplying the
     * default instance and parser. Each case returns its own kind of result as Object.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Fresh all-zero instances serve as targets for parsing and for a builder's private copy.
        case NEW_MUTABLE_INSTANCE: {
          return new dranovel.proto.TrackImproved.TrackImprovedMeasurementProto();
        }
        // Neither message has required fields, so there is nothing to check; returning a non-null
        // value reports every instance as initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // All six fields are primitives, so freezing has nothing to do beyond what the runtime
        // does itself.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The same case serves merging and comparison, depending on the visitor passed in arg0.
        // Each scalar is paired with a flag meaning non-zero; during a merge the other message's
        // value wins only when its flag is true. Example: merging other {latitude 5} into this
        // {latitude 3, altitude 7} leaves latitude 5 and altitude 7.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          dranovel.proto.TrackImproved.TrackImprovedMeasurementProto other = (dranovel.proto.TrackImproved.TrackImprovedMeasurementProto) arg1;
          timestamp_ = visitor.visitDouble(timestamp_ != 0D, timestamp_,
              other.timestamp_ != 0D, other.timestamp_);
          latitude_ = visitor.visitDouble(latitude_ != 0D, latitude_,
              other.latitude_ != 0D, other.latitude_);
          longitude_ = visitor.visitDouble(longitude_ != 0D, longitude_,
              other.longitude_ != 0D, other.longitude_);
          altitude_ = visitor.visitDouble(altitude_ != 0D, altitude_,
              other.altitude_ != 0D, other.altitude_);
          quality_ = visitor.visitFloat(quality_ != 0F, quality_,
              other.quality_ != 0F, other.quality_);
          gForce_ = visitor.visitFloat(gForce_ != 0F, gForce_,
              other.gForce_ != 0F, other.gForce_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          // The result is this instance, now holding whatever the visitor chose for each field.
          return this;
        }
        // Reads tag after tag from arg0 and stores each recognized field on this instance,
        // overwriting any earlier value; arg1 is the extension registry, which this message never
        // uses.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            // The loop stops on tag 0, which readTag returns at end of input, or when skipField
            // returns false, which happens on an end-group tag; either way the fields read so far
            // stay set.
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Case labels in a Java switch are matched by value, so placing default first
                // changes nothing. An unknown tag, or a known field number sent with a different
                // wire type such as tag 8 for field 1, is skipped here and its bytes are dropped
                // rather than kept for re-serialization.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // A field that appears more than once keeps its last value, since each read simply
                // overwrites the field.
                case 9: {

                  timestamp_ = input.readDouble();
                  break;
                }
                case 17: {

                  latitude_ = input.readDouble();
                  break;
                }
                case 25: {

                  longitude_ = input.readDouble();
                  break;
                }
                case 33: {

                  altitude_ = input.readDouble();
                  break;
                }
                case 45: {

                  quality_ = input.readFloat();
                  break;
                }
                case 53: {

                  gForce_ = input.readFloat();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse failure travels wrapped
            // in a RuntimeException; setUnfinishedMessage attaches this instance with whatever
            // fields were read before the error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are turned into an InvalidProtocolBufferException carrying the
            // same message text, so a caller unwrapping the RuntimeException finds the same
            // exception type for every failure.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A successful parse has no return of its own and falls through into this case, returning
        // DEFAULT_INSTANCE; the parsed values live on the instance the stream was merged into,
        // which is why the fallthrough warning is suppressed.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // PARSER is created on first request only. The outer null check skips locking once it
        // exists; the inner check, made while holding the class lock, keeps two threads that both
        // saw null from creating two parsers.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (dranovel.proto.TrackImproved.TrackImprovedMeasurementProto.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Every listed case returns, either directly or by falling through, so only an operation not
      // named in the switch reaches this throw.
      throw new UnsupportedOperationException();
    }


    /**
     * Shared all-zero message used as the template for parsing, builders and getDefaultInstance;
     * the static block below creates it and freezes it during class initialization.
     */
    private static final dranovel.proto.TrackImproved.TrackImprovedMeasurementProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TrackImprovedMeasurementProto();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the same shared, frozen instance on every call; all its fields read as zero.
     */
    public static dranovel.proto.TrackImproved.TrackImprovedMeasurementProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile makes a parser assigned in one thread visible to others that read it without the
     * lock in GET_PARSER.
     */
    private static volatile com.google.protobuf.Parser<TrackImprovedMeasurementProto> PARSER;

    /**
     * getParserForType asks dynamicMethod for GET_PARSER, so this returns the lazily created
     * PARSER, building it on first use.
     */
    public static com.google.protobuf.Parser<TrackImprovedMeasurementProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the track message and its Builder; the getter order here does not
   * follow the field numbers, which are listed in each comment.
   */
  public interface TrackImprovedProtoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 libVersion = 1;</code>
     */
    int getLibVersion();

    /**
     * <code>bool badFreefallGPS = 4;</code>
     */
    boolean getBadFreefallGPS();

    /**
     * <code>bool badCanopyGPS = 5;</code>
     */
    boolean getBadCanopyGPS();

    /**
     * <code>int32 openingIndex = 6;</code>
     */
    int getOpeningIndex();

    /**
     * <code>repeated string fields = 2;</code>
     */
    java.util.List<String>
        getFieldsList();
    /**
     * <code>repeated string fields = 2;</code>
     */
    int getFieldsCount();
    /**
     * <code>repeated string fields = 2;</code>
     */
    String getFields(int index);
    /**
     * <code>repeated string fields = 2;</code>
     */
    com.google.protobuf.ByteString
        getFieldsBytes(int index);

    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    java.util.List<TrackImprovedMeasurementProto> 
        getMeasurementsList();
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    TrackImprovedMeasurementProto getMeasurements(int index);
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    int getMeasurementsCount();
  }
  /**
   * Protobuf type {@code TrackImprovedProto}
   */
  public  static final class TrackImprovedProto extends
      com.google.protobuf.GeneratedMessageLite<
          TrackImprovedProto, TrackImprovedProto.Builder> implements
      TrackImprovedProtoOrBuilder {
    /**
     * Both lists start as the runtime's empty list, which cannot be modified; the first change
     * replaces it with a mutable copy through ensureFieldsIsMutable or
     * ensureMeasurementsIsMutable.
     */
    private TrackImprovedProto() {
      fields_ = emptyProtobufList();
      measurements_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * libVersion is an int32 varint (wire type 0), so its tag is (1 << 3) | 0 = 8, matching case 8
     * in MERGE_FROM_STREAM.
     */
    public static final int LIBVERSION_FIELD_NUMBER = 1;
    /**
     * Zero is the default and is not written; values 1 to 127 take one data byte, 300 takes two,
     * and any negative value takes ten because int32 is sign-extended to 64 bits on the wire.
     */
    private int libVersion_;
    /**
     * <code>int32 libVersion = 1;</code>
     */
    public int getLibVersion() {
      return libVersion_;
    }
    /**
     * <code>int32 libVersion = 1;</code>
     */
    private void setLibVersion(int value) {

      libVersion_ = value;
    }
    /**
     * <code>int32 libVersion = 1;</code>
     */
    private void clearLibVersion() {

      libVersion_ = 0;
    }

    /**
     * Bools are varints too, so this tag is (4 << 3) | 0 = 32; only true is written.
     */
    public static final int BADFREEFALLGPS_FIELD_NUMBER = 4;
    private boolean badFreefallGPS_;
    /**
     * <code>bool badFreefallGPS = 4;</code>
     */
    public boolean getBadFreefallGPS() {
      return badFreefallGPS_;
    }
    /**
     * <code>bool badFreefallGPS = 4;</code>
     */
    private void setBadFreefallGPS(boolean value) {

      badFreefallGPS_ = value;
    }
    /**
     * <code>bool badFreefallGPS = 4;</code>
     */
    private void clearBadFreefallGPS() {

      badFreefallGPS_ = false;
    }

    /**
     * Tag for badCanopyGPS is (5 << 3) | 0 = 40, matching case 40 below.
     */
    public static final int BADCANOPYGPS_FIELD_NUMBER = 5;
    private boolean badCanopyGPS_;
    /**
     * <code>bool badCanopyGPS = 5;</code>
     */
    public boolean getBadCanopyGPS() {
      return badCanopyGPS_;
    }
    /**
     * <code>bool badCanopyGPS = 5;</code>
     */
    private void setBadCanopyGPS(boolean value) {

      badCanopyGPS_ = value;
    }
    /**
     * <code>bool badCanopyGPS = 5;</code>
     */
    private void clearBadCanopyGPS() {

      badCanopyGPS_ = false;
    }

    /**
     * Tag for openingIndex is (6 << 3) | 0 = 48, matching case 48 below; like libVersion, a value
     * of -1 costs one tag byte plus ten data bytes.
     */
    public static final int OPENINGINDEX_FIELD_NUMBER = 6;
    private int openingIndex_;
    /**
     * <code>int32 openingIndex = 6;</code>
     */
    public int getOpeningIndex() {
      return openingIndex_;
    }
    /**
     * <code>int32 openingIndex = 6;</code>
     */
    private void setOpeningIndex(int value) {

      openingIndex_ = value;
    }
    /**
     * <code>int32 openingIndex = 6;</code>
     */
    private void clearOpeningIndex() {

      openingIndex_ = 0;
    }

    /**
     * Strings are length-delimited (wire type 2), so each element is written under tag (2 << 3) |
     * 2 = 18, followed by a length varint and the UTF-8 bytes.
     */
    public static final int FIELDS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<String> fields_;
    /**
     * <code>repeated string fields = 2;</code>
     */
    public java.util.List<String>
        getFieldsList() {
      // Returns the backing list itself rather than a copy; on a built or default message it has
      // been frozen by MAKE_IMMUTABLE, so changes through it are rejected.
      return fields_;
    }
    /**
     * <code>repeated string fields = 2;</code>
     */
    public int getFieldsCount() {
      return fields_.size();
    }
    /**
     * <code>repeated string fields = 2;</code>
     */
    public String getFields(int index) {
      // Positions follow insertion order; an index outside 0 to getFieldsCount() - 1 throws from
      // the list.
      return fields_.get(index);
    }
    /**
     * <code>repeated string fields = 2;</code>
     */
    public com.google.protobuf.ByteString
        getFieldsBytes(int index) {
      // Encodes the string afresh on every call, so each call allocates a new ByteString.
      return com.google.protobuf.ByteString.copyFromUtf8(
          fields_.get(index));
    }
    /**
     * The list may be the shared empty list or one frozen by MAKE_IMMUTABLE; every list mutator
     * here calls this first so it never writes into a list another message may hold.
     */
    private void ensureFieldsIsMutable() {
      if (!fields_.isModifiable()) {
        fields_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(fields_);
       }
    }
    /**
     * <code>repeated string fields = 2;</code>
     */
    private void setFields(
        int index, String value) {
      // The null check comes before the copy, so a null value throws NullPointerException without
      // changing anything; set replaces an existing element and cannot grow the list.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureFieldsIsMutable();
      fields_.set(index, value);
    }
    /**
     * <code>repeated string fields = 2;</code>
     */
    private void addFields(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureFieldsIsMutable();
      fields_.add(value);
    }
    /**
     * <code>repeated string fields = 2;</code>
     */
    private void addAllFields(
        Iterable<String> values) {
      // Values are appended in iteration order after the existing elements; duplicates are kept.
      ensureFieldsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, fields_);
    }
    /**
     * <code>repeated string fields = 2;</code>
     */
    private void clearFields() {
      // Assigns a fresh empty list instead of clearing in place, so a list obtained earlier from
      // getFieldsList keeps its contents.
      fields_ = emptyProtobufList();
    }
    /**
     * <code>repeated string fields = 2;</code>
     */
    private void addFieldsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected before the list is touched, matching the check
      // parsing applies in case 18 of MERGE_FROM_STREAM.
      checkByteStringIsUtf8(value);
      ensureFieldsIsMutable();
      fields_.add(value.toStringUtf8());
    }

    /**
     * Each measurement is written as a nested message under tag (3 << 3) | 2 = 26, preceded by its
     * byte length.
     */
    public static final int MEASUREMENTS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<TrackImprovedMeasurementProto> measurements_;
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    public java.util.List<TrackImprovedMeasurementProto> getMeasurementsList() {
      // Like getFieldsList, this hands out the backing list itself.
      return measurements_;
    }
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    public java.util.List<? extends TrackImprovedMeasurementProtoOrBuilder>
        getMeasurementsOrBuilderList() {
      // Same list as getMeasurementsList, typed as the read-only interface.
      return measurements_;
    }
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    public int getMeasurementsCount() {
      return measurements_.size();
    }
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    public TrackImprovedMeasurementProto getMeasurements(int index) {
      return measurements_.get(index);
    }
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    public TrackImprovedMeasurementProtoOrBuilder getMeasurementsOrBuilder(
        int index) {
      return measurements_.get(index);
    }
    /**
     * Same copy-before-write rule as ensureFieldsIsMutable, applied to the measurement list.
     */
    private void ensureMeasurementsIsMutable() {
      if (!measurements_.isModifiable()) {
        measurements_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(measurements_);
       }
    }

    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    private void setMeasurements(
        int index, TrackImprovedMeasurementProto value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMeasurementsIsMutable();
      measurements_.set(index, value);
    }
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    private void setMeasurements(
        int index, TrackImprovedMeasurementProto.Builder builderForValue) {
      // Calls build() on the given builder and stores that result, so later changes made through
      // the builder do not reach the stored element.
      ensureMeasurementsIsMutable();
      measurements_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    private void addMeasurements(TrackImprovedMeasurementProto value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMeasurementsIsMutable();
      measurements_.add(value);
    }
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    private void addMeasurements(
        int index, TrackImprovedMeasurementProto value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMeasurementsIsMutable();
      // Inserts before the element now at index and shifts later ones up; index may equal the
      // current count, which appends.
      measurements_.add(index, value);
    }
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    private void addMeasurements(
        TrackImprovedMeasurementProto.Builder builderForValue) {
      ensureMeasurementsIsMutable();
      measurements_.add(builderForValue.build());
    }
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    private void addMeasurements(
        int index, TrackImprovedMeasurementProto.Builder builderForValue) {
      ensureMeasurementsIsMutable();
      measurements_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    private void addAllMeasurements(
        Iterable<? extends TrackImprovedMeasurementProto> values) {
      // Appends in iteration order, after the existing measurements.
      ensureMeasurementsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, measurements_);
    }
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    private void clearMeasurements() {
      measurements_ = emptyProtobufList();
    }
    /**
     * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
     */
    private void removeMeasurements(int index) {
      // Removes one element and shifts later ones down by one; an out-of-range index throws from
      // the list.
      ensureMeasurementsIsMutable();
      measurements_.remove(index);
    }

    /**
     * Writes fields in number order 1 to 6. Every list element is written, including empty
     * strings, each under its own tag; scalars are written only when non-zero or true. Each nested
     * measurement is preceded by its length, which writeMessage takes from that measurement's
     * getSerializedSize.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (libVersion_ != 0) {
        output.writeInt32(1, libVersion_);
      }
      for (int i = 0; i < fields_.size(); i++) {
        output.writeString(2, fields_.get(i));
      }
      for (int i = 0; i < measurements_.size(); i++) {
        output.writeMessage(3, measurements_.get(i));
      }
      if (badFreefallGPS_) {
        output.writeBool(4, badFreefallGPS_);
      }
      if (badCanopyGPS_) {
        output.writeBool(5, badCanopyGPS_);
      }
      if (openingIndex_ != 0) {
        output.writeInt32(6, openingIndex_);
      }
    }

    /**
     * Cached the same way as in the measurement type, with -1 meaning not yet computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (libVersion_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, libVersion_);
      }
      {
        // String sizes are summed without tags, then one byte per element is added because tag 18
        // fits in a single varint byte. Example: fields ["lat", "lon"] give 1 length byte plus 3
        // data bytes each, so dataSize is 8 and the block adds 8 + 2 = 10.
        int dataSize = 0;
        for (int i = 0; i < fields_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(fields_.get(i));
        }
        size += dataSize;
        // one tag byte per string
        size += 1 * getFieldsList().size();
      }
      // Each nested message costs its tag byte, a length varint and its own size; a measurement
      // holding only a timestamp is 9 bytes, so it adds 1 + 1 + 9 = 11.
      for (int i = 0; i < measurements_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, measurements_.get(i));
      }
      // A true flag costs two bytes, one tag and one data byte; false costs nothing.
      if (badFreefallGPS_) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, badFreefallGPS_);
      }
      if (badCanopyGPS_) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, badCanopyGPS_);
      }
      // As in writeTo, openingIndex counts only when non-zero; -1 adds 11 bytes here.
      if (openingIndex_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, openingIndex_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parsing works as for the measurement type: missing scalars stay zero or false and missing
     * lists stay empty.
     */
    public static dranovel.proto.TrackImproved.TrackImprovedProto parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedProto parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedProto parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedProto parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedProto parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedProto parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so tracks can be read
     * one after another from a single stream.
     */
    public static dranovel.proto.TrackImproved.TrackImprovedProto parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedProto parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedProto parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static dranovel.proto.TrackImproved.TrackImprovedProto parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Comes from DEFAULT_INSTANCE.toBuilder(), which ends in NEW_BUILDER below.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(dranovel.proto.TrackImproved.TrackImprovedProto prototype) {
      // Merging prototype into the empty default copies its non-zero scalars, its true flags and
      // all elements of both lists, so the builder starts with the same contents.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code TrackImprovedProto}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          dranovel.proto.TrackImproved.TrackImprovedProto, Builder>
        implements
        dranovel.proto.TrackImproved.TrackImprovedProtoOrBuilder {
      // Construct using dranovel.proto.TrackImproved.TrackImprovedProto.newBuilder()
      private Builder() {
        // Starts from the frozen default; the first mutating call replaces it with a private copy
        // via copyOnWrite.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 libVersion = 1;</code>
       */
      public int getLibVersion() {
        return instance.getLibVersion();
      }
      /**
       * <code>int32 libVersion = 1;</code>
       */
      public Builder setLibVersion(int value) {
        // copyOnWrite first, then the private setter; without it the change could land in
        // DEFAULT_INSTANCE or in a track already returned by build().
        copyOnWrite();
        instance.setLibVersion(value);
        return this;
      }
      /**
       * <code>int32 libVersion = 1;</code>
       */
      public Builder clearLibVersion() {
        copyOnWrite();
        instance.clearLibVersion();
        return this;
      }

      /**
       * <code>bool badFreefallGPS = 4;</code>
       */
      public boolean getBadFreefallGPS() {
        return instance.getBadFreefallGPS();
      }
      /**
       * <code>bool badFreefallGPS = 4;</code>
       */
      public Builder setBadFreefallGPS(boolean value) {
        copyOnWrite();
        instance.setBadFreefallGPS(value);
        return this;
      }
      /**
       * <code>bool badFreefallGPS = 4;</code>
       */
      public Builder clearBadFreefallGPS() {
        copyOnWrite();
        instance.clearBadFreefallGPS();
        return this;
      }

      /**
       * <code>bool badCanopyGPS = 5;</code>
       */
      public boolean getBadCanopyGPS() {
        return instance.getBadCanopyGPS();
      }
      /**
       * <code>bool badCanopyGPS = 5;</code>
       */
      public Builder setBadCanopyGPS(boolean value) {
        copyOnWrite();
        instance.setBadCanopyGPS(value);
        return this;
      }
      /**
       * <code>bool badCanopyGPS = 5;</code>
       */
      public Builder clearBadCanopyGPS() {
        copyOnWrite();
        instance.clearBadCanopyGPS();
        return this;
      }

      /**
       * <code>int32 openingIndex = 6;</code>
       */
      public int getOpeningIndex() {
        return instance.getOpeningIndex();
      }
      /**
       * <code>int32 openingIndex = 6;</code>
       */
      public Builder setOpeningIndex(int value) {
        copyOnWrite();
        instance.setOpeningIndex(value);
        return this;
      }
      /**
       * <code>int32 openingIndex = 6;</code>
       */
      public Builder clearOpeningIndex() {
        copyOnWrite();
        instance.clearOpeningIndex();
        return this;
      }

      /**
       * <code>repeated string fields = 2;</code>
       */
      public java.util.List<String>
          getFieldsList() {
        // Wrapped in an unmodifiable view so callers cannot add to or remove from the builder's
        // list directly; changes must go through addFields and the other methods here, which run
        // copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getFieldsList());
      }
      /**
       * <code>repeated string fields = 2;</code>
       */
      public int getFieldsCount() {
        return instance.getFieldsCount();
      }/**
       * <code>repeated string fields = 2;</code>
       */
      public String getFields(int index) {
        return instance.getFields(index);
      }
      /**
       * <code>repeated string fields = 2;</code>
       */
      public com.google.protobuf.ByteString
          getFieldsBytes(int index) {
        return instance.getFieldsBytes(index);
      }
      /**
       * <code>repeated string fields = 2;</code>
       */
      public Builder setFields(
          int index, String value) {
        // A null value throws NullPointerException from the private setFields; an index outside
        // the current list throws from the list.
        copyOnWrite();
        instance.setFields(index, value);
        return this;
      }
      /**
       * <code>repeated string fields = 2;</code>
       */
      public Builder addFields(
          String value) {
        // Null is rejected by the private addFields, which throws NullPointerException.
        copyOnWrite();
        instance.addFields(value);
        return this;
      }
      /**
       * <code>repeated string fields = 2;</code>
       */
      public Builder addAllFields(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllFields(values);
        return this;
      }
      /**
       * <code>repeated string fields = 2;</code>
       */
      public Builder clearFields() {
        // Replaces the list with an empty one on the builder's copy, leaving any track already
        // built unchanged.
        copyOnWrite();
        instance.clearFields();
        return this;
      }
      /**
       * <code>repeated string fields = 2;</code>
       */
      public Builder addFieldsBytes(
          com.google.protobuf.ByteString value) {
        // Invalid UTF-8 bytes throw from the private addFieldsBytes before the list changes.
        copyOnWrite();
        instance.addFieldsBytes(value);
        return this;
      }

      /**
       * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
       */
      public java.util.List<TrackImprovedMeasurementProto> getMeasurementsList() {
        // Unmodifiable like getFieldsList, so measurements are added and removed only through this
        // builder.
        return java.util.Collections.unmodifiableList(
            instance.getMeasurementsList());
      }
      /**
       * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
       */
      public int getMeasurementsCount() {
        return instance.getMeasurementsCount();
      }/**
       * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
       */
      public TrackImprovedMeasurementProto getMeasurements(int index) {
        return instance.getMeasurements(index);
      }
      /**
       * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
       */
      public Builder setMeasurements(
          int index, TrackImprovedMeasurementProto value) {
        copyOnWrite();
        instance.setMeasurements(index, value);
        return this;
      }
      /**
       * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
       */
      public Builder setMeasurements(
          int index, TrackImprovedMeasurementProto.Builder builderForValue) {
        // The given builder's build() runs inside the private setMeasurements, storing its current
        // state as a fixed element.
        copyOnWrite();
        instance.setMeasurements(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
       */
      public Builder addMeasurements(TrackImprovedMeasurementProto value) {
        copyOnWrite();
        instance.addMeasurements(value);
        return this;
      }
      /**
       * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
       */
      public Builder addMeasurements(
          int index, TrackImprovedMeasurementProto value) {
        copyOnWrite();
        instance.addMeasurements(index, value);
        return this;
      }
      /**
       * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
       */
      public Builder addMeasurements(
          TrackImprovedMeasurementProto.Builder builderForValue) {
        copyOnWrite();
        instance.addMeasurements(builderForValue);
        return this;
      }
      /**
       * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
       */
      public Builder addMeasurements(
          int index, TrackImprovedMeasurementProto.Builder builderForValue) {
        copyOnWrite();
        instance.addMeasurements(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
       */
      public Builder addAllMeasurements(
          Iterable<? extends TrackImprovedMeasurementProto> values) {
        // Appends after the existing elements in iteration order.
        copyOnWrite();
        instance.addAllMeasurements(values);
        return this;
      }
      /**
       * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
       */
      public Builder clearMeasurements() {
        copyOnWrite();
        instance.clearMeasurements();
        return this;
      }
      /**
       * <code>repeated TrackImprovedMeasurementProto measurements = 3;</code>
       */
      public Builder removeMeasurements(int index) {
        // Removes the element at index and shifts later ones down; an invalid index throws.
        copyOnWrite();
        instance.removeMeasurements(index);
        return this;
      }
    }
    /**
     * Same dispatch as the measurement type, with extra work for the two lists when freezing,
     * merging and parsing.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new dranovel.proto.TrackImproved.TrackImprovedProto();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezing both lists makes a built or default track reject changes through getFieldsList
        // or getMeasurementsList; the scalar fields need nothing.
        case MAKE_IMMUTABLE: {
          fields_.makeImmutable();
          measurements_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // For booleans the value itself serves as the presence flag, so during a merge a true in
        // other sets the field but a false never clears it: merging {badCanopyGPS false} into
        // {badCanopyGPS true} keeps true. Ints follow the non-zero rule of the measurement type.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          dranovel.proto.TrackImproved.TrackImprovedProto other = (dranovel.proto.TrackImproved.TrackImprovedProto) arg1;
          libVersion_ = visitor.visitInt(libVersion_ != 0, libVersion_,
              other.libVersion_ != 0, other.libVersion_);
          badFreefallGPS_ = visitor.visitBoolean(badFreefallGPS_,
              badFreefallGPS_, other.badFreefallGPS_, other.badFreefallGPS_);
          badCanopyGPS_ = visitor.visitBoolean(badCanopyGPS_,
              badCanopyGPS_, other.badCanopyGPS_, other.badCanopyGPS_);
          openingIndex_ = visitor.visitInt(openingIndex_ != 0, openingIndex_,
              other.openingIndex_ != 0, other.openingIndex_);
          // A merge appends other's elements after this one's; fields ["a"] merged with ["b", "c"]
          // becomes ["a", "b", "c"].
          fields_= visitor.visitList(fields_, other.fields_);
          measurements_= visitor.visitList(measurements_, other.measurements_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until end of input or an end-group tag, storing scalars by overwrite and
        // appending list elements in order of appearance; the extension registry is passed on only
        // to nested measurement parsing.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // readInt32 reads a full varint and keeps its low 32 bits, so the ten-byte form
                // written for a negative value reads back as the same negative int.
                case 8: {

                  libVersion_ = input.readInt32();
                  break;
                }
                case 18: {
                  // The UTF-8 check makes malformed string bytes fail the whole parse with
                  // InvalidProtocolBufferException instead of producing a damaged string. The list
                  // is copied if frozen before adding, as in ensureFieldsIsMutable.
                  String s = input.readStringRequireUtf8();
                  if (!fields_.isModifiable()) {
                    fields_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(fields_);
                  }
                  fields_.add(s);
                  break;
                }
                // Each occurrence of tag 26 adds a new element parsed by the measurement parser;
                // repeated occurrences are never merged into one measurement.
                case 26: {
                  if (!measurements_.isModifiable()) {
                    measurements_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(measurements_);
                  }
                  measurements_.add(
                      input.readMessage(TrackImprovedMeasurementProto.parser(), extensionRegistry));
                  break;
                }
                // readBool treats any non-zero varint as true.
                case 32: {

                  badFreefallGPS_ = input.readBool();
                  break;
                }
                case 40: {

                  badCanopyGPS_ = input.readBool();
                  break;
                }
                case 48: {

                  openingIndex_ = input.readInt32();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped because dynamicMethod declares no checked exceptions; the partly read track
            // travels along, including list elements appended before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O errors get the same exception type as malformed input.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Successful parses fall through to here, as in the measurement type.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same double-checked creation as in the measurement type, locking on this class
          // instead.
          if (PARSER == null) {    synchronized (dranovel.proto.TrackImproved.TrackImprovedProto.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached only for operations not named in the switch.
      throw new UnsupportedOperationException();
    }


    private static final dranovel.proto.TrackImproved.TrackImprovedProto DEFAULT_INSTANCE;
    static {
      // The default holds zero scalars and two empty lists; makeImmutable then runs
      // MAKE_IMMUTABLE, which freezes those lists so nothing can add to the shared default.
      DEFAULT_INSTANCE = new TrackImprovedProto();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the same frozen, empty track on every call.
     */
    public static dranovel.proto.TrackImproved.TrackImprovedProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile so a parser published by one thread is seen by others that skip the lock.
     */
    private static volatile com.google.protobuf.Parser<TrackImprovedProto> PARSER;

    /**
     * Goes through getParserForType and GET_PARSER, creating PARSER on first use.
     */
    public static com.google.protobuf.Parser<TrackImprovedProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
