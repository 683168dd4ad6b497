/*
 * Defines three protocol buffer lite message types that describe jumps: JumpsProto wraps an
 * ordered list of JumpProto entries, and each JumpProto holds strings, numbers, a repeated list of
 * icon IDs, an enum, and two nested messages (SignatureProto and
 * TrackImproved.TrackImprovedProto). Every message is read-only once built, and all changes go
 * through its Builder: each Builder setter first calls copyOnWrite() and then a private setter on
 * the message copy it holds. Serialization writes only fields that differ from their defaults, in
 * ascending field-number order, and memoizes the total byte size. Parsing, merging, freezing and
 * parser creation are all dispatched through each type's dynamicMethod switch, and each type has a
 * frozen DEFAULT_INSTANCE that supplies defaults, builders and parsers.
 */
package dranovel.proto;

/**
 * Outer holder for the message types and their read interfaces; it carries no state of its own and
 * cannot be instantiated because its constructor is private.
 */
public final class Jump {
  private Jump() {
  }
  /**
   * Intentionally empty: none of the messages declare extensions, so there is nothing to add to
   * the registry, and passing any registry, including an empty one, changes nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Container message whose only content is field 1, a repeated list of JumpProto entries, so a
   * whole set of jumps can be written or read as one payload while keeping their order.
   */
  public static final class JumpsProto extends
      com.google.protobuf.GeneratedMessageLite<
          JumpsProto, JumpsProto.Builder> implements
      JumpsProtoOrBuilder {
    /**
     * Starts with the shared empty list rather than allocating a new one; the first add, set or
     * remove notices the list is not modifiable and replaces it with a private copy.
     */
    private JumpsProto() {
      jumps_ = emptyProtobufList();
    }
    public static final int JUMPS_FIELD_NUMBER = 1;
    /**
     * Always non-null. It is either the shared empty list, a list frozen by MAKE_IMMUTABLE, or a
     * private mutable copy made by ensureJumpsIsMutable or by the stream parser.
     */
    private com.google.protobuf.Internal.ProtobufList<JumpProto> jumps_;
    @java.lang.Override
    public java.util.List<JumpProto> getJumpsList() {
      // Returns the stored list itself, not a copy; on a built message the list has been frozen,
      // and the Builder wraps this result in an unmodifiable view before handing it out.
      return jumps_;
    }
    public java.util.List<? extends JumpProtoOrBuilder>
        getJumpsOrBuilderList() {
      return jumps_;
    }
    @java.lang.Override
    public int getJumpsCount() {
      return jumps_.size();
    }
    @java.lang.Override
    public JumpProto getJumps(int index) {
      // Indexes straight into the list, so an index below zero or at or above getJumpsCount()
      // throws IndexOutOfBoundsException instead of returning a default entry.
      return jumps_.get(index);
    }
    public JumpProtoOrBuilder getJumpsOrBuilder(
        int index) {
      return jumps_.get(index);
    }
    /**
     * Copy-before-write guard: an unmodifiable list (the shared empty list or one frozen with its
     * message) is swapped for a mutable copy, so a message that still references the old list
     * never sees the change.
     */
    private void ensureJumpsIsMutable() {
      if (!jumps_.isModifiable()) {
        jumps_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(jumps_);
       }
    }
    private void setJumps(
        int index, JumpProto value) {
      // getClass() is called only for its side effect: a null value throws NullPointerException
      // here, before the list is copied or touched.
      value.getClass();
  ensureJumpsIsMutable();
      jumps_.set(index, value);
    }
    /**
     * The builder is built right away, so later changes to builderForValue do not reach the stored
     * element.
     */
    private void setJumps(
        int index, JumpProto.Builder builderForValue) {
      ensureJumpsIsMutable();
      jumps_.set(index, builderForValue.build());
    }
    /**
     * Appends to the end; every mutator below runs the same null check and copy guard before
     * changing the list.
     */
    private void addJumps(JumpProto value) {
      value.getClass();
  ensureJumpsIsMutable();
      jumps_.add(value);
    }
    private void addJumps(
        int index, JumpProto value) {
      value.getClass();
  ensureJumpsIsMutable();
      jumps_.add(index, value);
    }
    private void addJumps(
        JumpProto.Builder builderForValue) {
      ensureJumpsIsMutable();
      jumps_.add(builderForValue.build());
    }
    private void addJumps(
        int index, JumpProto.Builder builderForValue) {
      ensureJumpsIsMutable();
      jumps_.add(index, builderForValue.build());
    }
    /**
     * Makes the list mutable once, then appends every element of values in iteration order; an
     * empty iterable leaves the contents unchanged but may still leave a fresh copy in place.
     */
    private void addAllJumps(
        java.lang.Iterable<? extends JumpProto> values) {
      ensureJumpsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, jumps_);
    }
    /**
     * Replaces the list with the shared empty list instead of clearing it in place, so a list that
     * another message still references is never emptied.
     */
    private void clearJumps() {
      jumps_ = emptyProtobufList();
    }
    /**
     * Removal shifts the later elements down by one; for example, removing index 1 from [a, b, c]
     * leaves [a, c].
     */
    private void removeJumps(int index) {
      ensureJumpsIsMutable();
      jumps_.remove(index);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Each entry is written as its own occurrence of field 1 (length-delimited), in list order;
      // an empty list writes zero bytes, so it matches the default instance on the wire.
      for (int i = 0; i < jumps_.size(); i++) {
        output.writeMessage(1, jumps_.get(i));
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet; any other value is returned as is,
      // so the size is worked out at most once per message object.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < jumps_.size(); i++) {
        // Each entry costs one tag byte, a varint length, and the entry's own bytes; for example,
        // an entry with a 3-byte body adds 1 + 1 + 3 = 5.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, jumps_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the library as a prototype; the library
     * creates a new mutable instance, fills it through MERGE_FROM_STREAM, and freezes it before
     * returning it.
     */
    public static JumpsProto parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static JumpsProto parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JumpsProto parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static JumpsProto parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JumpsProto parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static JumpsProto parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Delimited form: a varint byte count is read first, then exactly that many bytes are parsed
     * as one message, so several messages can be read one after another from the same stream.
     */
    public static JumpsProto parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static JumpsProto parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JumpsProto parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static JumpsProto parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen default, so the Builder's first mutation copies it and the shared
     * default is never changed.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges prototype into a fresh builder, so the result starts out equal to prototype; later
     * edits through the builder leave prototype unchanged.
     */
    public static Builder newBuilder(JumpsProto prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for JumpsProto. Every mutator calls copyOnWrite() before delegating to the
     * private method of the same name on instance, and returns this so calls can be chained.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          JumpsProto, Builder> implements
        JumpsProtoOrBuilder {
      /**
       * The library copies from DEFAULT_INSTANCE, so a new builder begins empty.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<JumpProto> getJumpsList() {
        // Wrapped so callers cannot add or remove entries through the view and skip copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getJumpsList());
      }
      @java.lang.Override
      public int getJumpsCount() {
        return instance.getJumpsCount();
      }
      @java.lang.Override
      public JumpProto getJumps(int index) {
        return instance.getJumps(index);
      }
      public Builder setJumps(
          int index, JumpProto value) {
        // copyOnWrite() comes first so a message already returned by build() keeps its old
        // content; only the builder's own copy is changed.
        copyOnWrite();
        instance.setJumps(index, value);
        return this;
      }
      public Builder setJumps(
          int index, JumpProto.Builder builderForValue) {
        copyOnWrite();
        instance.setJumps(index, builderForValue);
        return this;
      }
      public Builder addJumps(JumpProto value) {
        copyOnWrite();
        instance.addJumps(value);
        return this;
      }
      public Builder addJumps(
          int index, JumpProto value) {
        copyOnWrite();
        instance.addJumps(index, value);
        return this;
      }
      public Builder addJumps(
          JumpProto.Builder builderForValue) {
        copyOnWrite();
        instance.addJumps(builderForValue);
        return this;
      }
      public Builder addJumps(
          int index, JumpProto.Builder builderForValue) {
        copyOnWrite();
        instance.addJumps(index, builderForValue);
        return this;
      }
      public Builder addAllJumps(
          java.lang.Iterable<? extends JumpProto> values) {
        copyOnWrite();
        instance.addAllJumps(values);
        return this;
      }
      public Builder clearJumps() {
        copyOnWrite();
        instance.clearJumps();
        return this;
      }
      public Builder removeJumps(int index) {
        copyOnWrite();
        instance.removeJumps(index);
        return this;
      }
    }
    /**
     * Single dispatch point that the lite runtime calls for creation, freezing, builder creation,
     * equality or merge visiting, stream parsing and parser lookup; arg0 and arg1 carry a
     * different meaning in each case.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new JumpsProto();
        }
        // Any non-null answer reports the message as initialized; nothing here is checked, so
        // every instance passes.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the list in place; after this any add, set or remove through the list fails,
        // which is why the mutators go through ensureJumpsIsMutable.
        case MAKE_IMMUTABLE: {
          jumps_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          JumpsProto other = (JumpsProto) arg1;
          // With the merge visitor, the other message's entries are appended after this one's; for
          // example, merging [b] into [a] gives [a, b], not [b].
          jumps_= visitor.visitList(jumps_, other.jumps_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag of 0 marks the end of the input; for this message tag 10 is field 1 with
              // wire type 2, the length-delimited form each nested JumpProto uses.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  // The parsed entry is added only after the list has been made mutable, because a
                  // fresh instance starts with the shared empty list.
                  if (!jumps_.isModifiable()) {
                    jumps_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(jumps_);
                  }
                  jumps_.add(
                      input.readMessage(JumpProto.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // Unknown tags are skipped and dropped, not stored; skipField returns false on
                  // an end-group tag, which ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped as an unchecked exception because dynamicMethod cannot throw checked ones;
            // the partly filled message is attached to the cause.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Any other IOException is turned into an InvalidProtocolBufferException first, so
            // callers only ever see that one error type, with the unfinished message attached.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Reached both directly and by fall-through after a successful stream merge; in the
          // merge case the parsed data is already in this, and the returned default is not the
          // result.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation: the volatile read outside the lock and the second null
          // check inside it mean that at most one parser is stored, even when threads race on the
          // first call.
          if (PARSER == null) {    synchronized (JumpsProto.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<JumpsProto>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    private static final JumpsProto DEFAULT_INSTANCE;
    static {
      // Built once at class load and frozen right away; it is the shared starting point for
      // builders, parsers and getDefaultInstance().
      DEFAULT_INSTANCE = new JumpsProto();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static JumpsProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so a parser published by one thread in GET_PARSER is fully visible to every other
     * thread that reads it.
     */
    private static volatile com.google.protobuf.Parser<JumpsProto> PARSER;

    public static com.google.protobuf.Parser<JumpsProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by JumpsProto and its Builder, so code can inspect either without
   * knowing which one it holds.
   */
  public interface JumpsProtoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<JumpProto> 
        getJumpsList();
    JumpProto getJumps(int index);
    int getJumpsCount();
  }
  /**
   * A single jump entry with seventeen fields. Scalar and string fields use a zero value or empty
   * string as "unset", the two nested messages use null, and the iconIDs list follows the same
   * copy-before-write rules as the list in JumpsProto.
   */
  public static final class JumpProto extends
      com.google.protobuf.GeneratedMessageLite<
          JumpProto, JumpProto.Builder> implements
      JumpProtoOrBuilder {
    /**
     * Every string field starts non-null, so the isEmpty() checks in writeTo, getSerializedSize
     * and VISIT never need a separate null check.
     */
    private JumpProto() {
      jumpID_ = "";
      userID_ = "";
      title_ = "";
      dropzoneID_ = "";
      aircraft_ = "";
      canopy_ = "";
      wingsuit_ = "";
      comment_ = "";
      iconIDs_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int JUMPID_FIELD_NUMBER = 1;
    private String jumpID_;
    @java.lang.Override
    public String getJumpID() {
      return jumpID_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getJumpIDBytes() {
      // Encodes the string to a new UTF-8 ByteString on every call, so repeated calls do repeated
      // work; the stored value stays a String.
      return com.google.protobuf.ByteString.copyFromUtf8(jumpID_);
    }
    private void setJumpID(
        String value) {
      // Rejects null by throwing NullPointerException; the empty string is accepted and means the
      // field is unset, so it will not be written.
      value.getClass();
  
      jumpID_ = value;
    }
    private void clearJumpID() {
      
      // Resets to the default instance's value, which the constructor set, so a cleared field is
      // not serialized.
      jumpID_ = getDefaultInstance().getJumpID();
    }
    private void setJumpIDBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected with an IllegalArgumentException before
      // anything is assigned, so a bad input leaves the old value in place.
      checkByteStringIsUtf8(value);
      
      jumpID_ = value.toStringUtf8();
    }

    public static final int USERID_FIELD_NUMBER = 2;
    private String userID_;
    @java.lang.Override
    public String getUserID() {
      return userID_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserIDBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userID_);
    }
    private void setUserID(
        String value) {
      value.getClass();
  
      userID_ = value;
    }
    private void clearUserID() {
      
      userID_ = getDefaultInstance().getUserID();
    }
    private void setUserIDBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      userID_ = value.toStringUtf8();
    }

    public static final int DATE_FIELD_NUMBER = 3;
    /**
     * Any double is stored as given; only a value equal to 0 is treated as unset on the wire, and
     * because -0.0 == 0.0 in Java, negative zero is not written either.
     */
    private double date_;
    @java.lang.Override
    public double getDate() {
      return date_;
    }
    private void setDate(double value) {
      
      date_ = value;
    }
    private void clearDate() {
      
      date_ = 0D;
    }

    public static final int TITLE_FIELD_NUMBER = 4;
    private String title_;
    @java.lang.Override
    public String getTitle() {
      return title_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    private void setTitle(
        String value) {
      value.getClass();
  
      title_ = value;
    }
    private void clearTitle() {
      
      title_ = getDefaultInstance().getTitle();
    }
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      title_ = value.toStringUtf8();
    }

    public static final int JUMPNUMBER_FIELD_NUMBER = 5;
    /**
     * Written as an int32 varint: small positive numbers take one byte after the tag, while any
     * negative number is sign-extended and takes ten bytes.
     */
    private int jumpNumber_;
    @java.lang.Override
    public int getJumpNumber() {
      return jumpNumber_;
    }
    private void setJumpNumber(int value) {
      
      jumpNumber_ = value;
    }
    private void clearJumpNumber() {
      
      jumpNumber_ = 0;
    }

    public static final int DROPZONEID_FIELD_NUMBER = 6;
    private String dropzoneID_;
    @java.lang.Override
    public String getDropzoneID() {
      return dropzoneID_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDropzoneIDBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(dropzoneID_);
    }
    private void setDropzoneID(
        String value) {
      value.getClass();
  
      dropzoneID_ = value;
    }
    private void clearDropzoneID() {
      
      dropzoneID_ = getDefaultInstance().getDropzoneID();
    }
    private void setDropzoneIDBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      dropzoneID_ = value.toStringUtf8();
    }

    public static final int AIRCRAFT_FIELD_NUMBER = 7;
    private String aircraft_;
    @java.lang.Override
    public String getAircraft() {
      return aircraft_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAircraftBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(aircraft_);
    }
    private void setAircraft(
        String value) {
      value.getClass();
  
      aircraft_ = value;
    }
    private void clearAircraft() {
      
      aircraft_ = getDefaultInstance().getAircraft();
    }
    private void setAircraftBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      aircraft_ = value.toStringUtf8();
    }

    public static final int CANOPY_FIELD_NUMBER = 8;
    private String canopy_;
    @java.lang.Override
    public String getCanopy() {
      return canopy_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCanopyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(canopy_);
    }
    private void setCanopy(
        String value) {
      value.getClass();
  
      canopy_ = value;
    }
    private void clearCanopy() {
      
      canopy_ = getDefaultInstance().getCanopy();
    }
    private void setCanopyBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      canopy_ = value.toStringUtf8();
    }

    public static final int COMMENT_FIELD_NUMBER = 9;
    private String comment_;
    @java.lang.Override
    public String getComment() {
      return comment_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCommentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(comment_);
    }
    private void setComment(
        String value) {
      value.getClass();
  
      comment_ = value;
    }
    private void clearComment() {
      
      comment_ = getDefaultInstance().getComment();
    }
    private void setCommentBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      comment_ = value.toStringUtf8();
    }

    public static final int ICONIDS_FIELD_NUMBER = 10;
    /**
     * Always non-null; it holds only non-null strings, because every add and set checks for null
     * first, and the order is kept on the wire.
     */
    private com.google.protobuf.Internal.ProtobufList<String> iconIDs_;
    @java.lang.Override
    public java.util.List<String>
        getIconIDsList() {
      return iconIDs_;
    }
    @java.lang.Override
    public int getIconIDsCount() {
      return iconIDs_.size();
    }
    @java.lang.Override
    public String getIconIDs(int index) {
      return iconIDs_.get(index);
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIconIDsBytes(int index) {
      // Throws IndexOutOfBoundsException for a bad index, as getIconIDs does, and re-encodes the
      // string on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(
          iconIDs_.get(index));
    }
    private void ensureIconIDsIsMutable() {
      if (!iconIDs_.isModifiable()) {
        iconIDs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(iconIDs_);
       }
    }
    private void setIconIDs(
        int index, String value) {
      value.getClass();
  ensureIconIDsIsMutable();
      iconIDs_.set(index, value);
    }
    private void addIconIDs(
        String value) {
      value.getClass();
  ensureIconIDsIsMutable();
      iconIDs_.add(value);
    }
    /**
     * Appends every string in values in order after a single copy guard; unlike addIconIDs, there
     * is no per-call getClass() check here.
     */
    private void addAllIconIDs(
        java.lang.Iterable<String> values) {
      ensureIconIDsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, iconIDs_);
    }
    /**
     * Swaps in the shared empty list rather than clearing in place, so a frozen list held by
     * another message is left as it was.
     */
    private void clearIconIDs() {
      iconIDs_ = emptyProtobufList();
    }
    private void addIconIDsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Validation happens before the copy guard, so invalid UTF-8 neither adds an entry nor
      // replaces the list with a copy.
      checkByteStringIsUtf8(value);
      ensureIconIDsIsMutable();
      iconIDs_.add(value.toStringUtf8());
    }

    public static final int ISDELETED_FIELD_NUMBER = 11;
    /**
     * Only true is written; false is the default and takes no bytes on the wire.
     */
    private boolean isDeleted_;
    @java.lang.Override
    public boolean getIsDeleted() {
      return isDeleted_;
    }
    private void setIsDeleted(boolean value) {
      
      isDeleted_ = value;
    }
    private void clearIsDeleted() {
      
      isDeleted_ = false;
    }

    public static final int SIGNATURE_FIELD_NUMBER = 12;
    /**
     * Null means the field is absent; this is distinct from a present but empty signature, which
     * still writes a tag and a zero length.
     */
    private SignatureProto signature_;
    @java.lang.Override
    public boolean hasSignature() {
      return signature_ != null;
    }
    @java.lang.Override
    public SignatureProto getSignature() {
      // Never returns null: when the field is absent, the shared default signature is returned, so
      // check hasSignature() to tell absent from empty.
      return signature_ == null ? SignatureProto.getDefaultInstance() : signature_;
    }
    private void setSignature(SignatureProto value) {
      value.getClass();
  signature_ = value;
      
      }
    private void setSignature(
        SignatureProto.Builder builderForValue) {
      signature_ = builderForValue.build();
      
    }
    /**
     * When a non-default signature is already set, the two are merged field by field through a
     * builder, with non-empty strings in value overwriting; otherwise value simply replaces the
     * field. For example, a stored signature with only signatureURL set, merged with one that has
     * only licenseNumber, ends up with both.
     */
    private void mergeSignature(SignatureProto value) {
      if (signature_ != null &&
          signature_ != SignatureProto.getDefaultInstance()) {
        signature_ =
          SignatureProto.newBuilder(signature_).mergeFrom(value).buildPartial();
      } else {
        signature_ = value;
      }
      
    }
    /**
     * Setting the field to null makes hasSignature() false and removes field 12 from the output.
     */
    private void clearSignature() {  signature_ = null;
      
    }

    public static final int IMPROVEDTRACK_FIELD_NUMBER = 13;
    private TrackImproved.TrackImprovedProto improvedTrack_;
    @java.lang.Override
    public boolean hasImprovedTrack() {
      return improvedTrack_ != null;
    }
    @java.lang.Override
    public TrackImproved.TrackImprovedProto getImprovedTrack() {
      // Falls back to the shared default when absent, so callers always get an object;
      // hasImprovedTrack() tells the two cases apart.
      return improvedTrack_ == null ? TrackImproved.TrackImprovedProto.getDefaultInstance() : improvedTrack_;
    }
    private void setImprovedTrack(TrackImproved.TrackImprovedProto value) {
      value.getClass();
  improvedTrack_ = value;
      
      }
    private void setImprovedTrack(
        TrackImproved.TrackImprovedProto.Builder builderForValue) {
      improvedTrack_ = builderForValue.build();
      
    }
    /**
     * Same rule as mergeSignature: merge into a stored value that is neither null nor the default,
     * otherwise take value as it is.
     */
    private void mergeImprovedTrack(TrackImproved.TrackImprovedProto value) {
      if (improvedTrack_ != null &&
          improvedTrack_ != TrackImproved.TrackImprovedProto.getDefaultInstance()) {
        improvedTrack_ =
          TrackImproved.TrackImprovedProto.newBuilder(improvedTrack_).mergeFrom(value).buildPartial();
      } else {
        improvedTrack_ = value;
      }
      
    }
    private void clearImprovedTrack() {  improvedTrack_ = null;
      
    }

    public static final int EXITALTITUDE_FIELD_NUMBER = 14;
    private double exitAltitude_;
    @java.lang.Override
    public double getExitAltitude() {
      return exitAltitude_;
    }
    private void setExitAltitude(double value) {
      
      exitAltitude_ = value;
    }
    private void clearExitAltitude() {
      
      exitAltitude_ = 0D;
    }

    public static final int FREEFALLTIME_FIELD_NUMBER = 15;
    private double freeFallTime_;
    @java.lang.Override
    public double getFreeFallTime() {
      return freeFallTime_;
    }
    private void setFreeFallTime(double value) {
      
      freeFallTime_ = value;
    }
    private void clearFreeFallTime() {
      
      freeFallTime_ = 0D;
    }

    public static final int JUMPTYPE_FIELD_NUMBER = 16;
    /**
     * Holds the raw wire number, which may be a number the enum does not list, so unknown values
     * survive a parse and can be written out again.
     */
    private int jumpType_;
    @java.lang.Override
    public int getJumpTypeValue() {
      return jumpType_;
    }
    @java.lang.Override
    public JumpType getJumpType() {
      // Unknown numbers are mapped to UNRECOGNIZED instead of null; for example, a stored 5 reads
      // back as UNRECOGNIZED here while getJumpTypeValue() still returns 5.
      JumpType result = JumpType.forNumber(jumpType_);
      return result == null ? JumpType.UNRECOGNIZED : result;
    }
    /**
     * Stores any int without checking it against the enum, which is how unknown numbers are kept.
     */
    private void setJumpTypeValue(int value) {
      jumpType_ = value;
    }
    private void setJumpType(JumpType value) {
      jumpType_ = value.getNumber();
      
    }
    private void clearJumpType() {
      
      // 0 is RECORDED's number, so a cleared type is not written on the wire.
      jumpType_ = 0;
    }

    public static final int DISTANCEFROMTARGET_FIELD_NUMBER = 17;
    private double distanceFromTarget_;
    @java.lang.Override
    public double getDistanceFromTarget() {
      return distanceFromTarget_;
    }
    private void setDistanceFromTarget(double value) {
      
      distanceFromTarget_ = value;
    }
    private void clearDistanceFromTarget() {
      
      distanceFromTarget_ = 0D;
    }

    public static final int WINGSUIT_FIELD_NUMBER = 18;
    private String wingsuit_;
    @java.lang.Override
    public String getWingsuit() {
      return wingsuit_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWingsuitBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(wingsuit_);
    }
    private void setWingsuit(
        String value) {
      value.getClass();
  
      wingsuit_ = value;
    }
    private void clearWingsuit() {
      
      wingsuit_ = getDefaultInstance().getWingsuit();
    }
    private void setWingsuitBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      wingsuit_ = value.toStringUtf8();
    }

    /**
     * Fields are written in ascending field-number order, and each is skipped when it holds its
     * default, so a freshly built empty message writes zero bytes.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!jumpID_.isEmpty()) {
        output.writeString(1, getJumpID());
      }
      if (!userID_.isEmpty()) {
        output.writeString(2, getUserID());
      }
      if (date_ != 0D) {
        output.writeDouble(3, date_);
      }
      if (!title_.isEmpty()) {
        output.writeString(4, getTitle());
      }
      if (jumpNumber_ != 0) {
        output.writeInt32(5, jumpNumber_);
      }
      if (!dropzoneID_.isEmpty()) {
        output.writeString(6, getDropzoneID());
      }
      if (!aircraft_.isEmpty()) {
        output.writeString(7, getAircraft());
      }
      if (!canopy_.isEmpty()) {
        output.writeString(8, getCanopy());
      }
      if (!comment_.isEmpty()) {
        output.writeString(9, getComment());
      }
      // Every list element is written, including empty strings, as its own occurrence of field 10;
      // the skip-on-empty rule applies only to the single string fields.
      for (int i = 0; i < iconIDs_.size(); i++) {
        output.writeString(10, iconIDs_.get(i));
      }
      if (isDeleted_ != false) {
        output.writeBool(11, isDeleted_);
      }
      // Presence is decided by null, not by content, so a set but empty signature still costs two
      // bytes: the tag and a zero length.
      if (signature_ != null) {
        output.writeMessage(12, getSignature());
      }
      if (improvedTrack_ != null) {
        output.writeMessage(13, getImprovedTrack());
      }
      if (exitAltitude_ != 0D) {
        output.writeDouble(14, exitAltitude_);
      }
      if (freeFallTime_ != 0D) {
        output.writeDouble(15, freeFallTime_);
      }
      // RECORDED's number is 0, so only MANUAL or an unrecognized raw number is written; writeEnum
      // writes the raw int as a varint.
      if (jumpType_ != JumpType.RECORDED.getNumber()) {
        output.writeEnum(16, jumpType_);
      }
      if (distanceFromTarget_ != 0D) {
        output.writeDouble(17, distanceFromTarget_);
      }
      if (!wingsuit_.isEmpty()) {
        output.writeString(18, getWingsuit());
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // The memo is filled on the first call, and the library reads it when writing, so these
      // checks must match writeTo one for one or the length prefixes will not match the bytes that
      // follow.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!jumpID_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getJumpID());
      }
      if (!userID_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getUserID());
      }
      if (date_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(3, date_);
      }
      if (!title_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getTitle());
      }
      if (jumpNumber_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, jumpNumber_);
      }
      if (!dropzoneID_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getDropzoneID());
      }
      if (!aircraft_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getAircraft());
      }
      if (!canopy_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getCanopy());
      }
      if (!comment_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getComment());
      }
      {
        // Field 10's tag, (10 << 3) | 2 = 82, fits in one varint byte, so each element costs one
        // tag byte plus its length-prefixed body. For example, ["ab", ""] gives a dataSize of
        // (1+2) + (1+0) = 4, plus 2 tag bytes, for 6 in total.
        int dataSize = 0;
        for (int i = 0; i < iconIDs_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(iconIDs_.get(i));
        }
        size += dataSize;
        // one tag byte per repeated element
        size += 1 * getIconIDsList().size();
      }
      if (isDeleted_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(11, isDeleted_);
      }
      // Adds the tag, the length varint and the nested message's own size, which asks the nested
      // message for its own memoized size.
      if (signature_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, getSignature());
      }
      if (improvedTrack_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(13, getImprovedTrack());
      }
      if (exitAltitude_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(14, exitAltitude_);
      }
      if (freeFallTime_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(15, freeFallTime_);
      }
      // Matches the check in writeTo, so the default 0 adds nothing; an enum value of 1 adds 2
      // bytes here, because tag 128 needs a two-byte varint.
      if (jumpType_ != JumpType.RECORDED.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(16, jumpType_);
      }
      if (distanceFromTarget_ != 0D) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(17, distanceFromTarget_);
      }
      if (!wingsuit_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(18, getWingsuit());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Same delegation as in JumpsProto: the library parses into a new instance through
     * MERGE_FROM_STREAM and returns it frozen.
     */
    public static JumpProto parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static JumpProto parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JumpProto parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static JumpProto parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JumpProto parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static JumpProto parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JumpProto parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static JumpProto parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JumpProto parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static JumpProto parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(JumpProto prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for JumpProto; each mutator calls copyOnWrite() first so messages already
     * built from this builder keep their values, then returns this for chaining.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          JumpProto, Builder> implements
        JumpProtoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public String getJumpID() {
        return instance.getJumpID();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getJumpIDBytes() {
        return instance.getJumpIDBytes();
      }
      public Builder setJumpID(
          String value) {
        // A null value still passes copyOnWrite() and then fails in the private setter, so the
        // builder's copy is replaced but its fields stay unchanged.
        copyOnWrite();
        instance.setJumpID(value);
        return this;
      }
      public Builder clearJumpID() {
        copyOnWrite();
        instance.clearJumpID();
        return this;
      }
      public Builder setJumpIDBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setJumpIDBytes(value);
        return this;
      }

      @java.lang.Override
      public String getUserID() {
        return instance.getUserID();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserIDBytes() {
        return instance.getUserIDBytes();
      }
      public Builder setUserID(
          String value) {
        copyOnWrite();
        instance.setUserID(value);
        return this;
      }
      public Builder clearUserID() {
        copyOnWrite();
        instance.clearUserID();
        return this;
      }
      public Builder setUserIDBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIDBytes(value);
        return this;
      }

      @java.lang.Override
      public double getDate() {
        return instance.getDate();
      }
      public Builder setDate(double value) {
        copyOnWrite();
        instance.setDate(value);
        return this;
      }
      public Builder clearDate() {
        copyOnWrite();
        instance.clearDate();
        return this;
      }

      @java.lang.Override
      public String getTitle() {
        return instance.getTitle();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      public Builder setTitle(
          String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      @java.lang.Override
      public int getJumpNumber() {
        return instance.getJumpNumber();
      }
      public Builder setJumpNumber(int value) {
        copyOnWrite();
        instance.setJumpNumber(value);
        return this;
      }
      public Builder clearJumpNumber() {
        copyOnWrite();
        instance.clearJumpNumber();
        return this;
      }

      @java.lang.Override
      public String getDropzoneID() {
        return instance.getDropzoneID();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDropzoneIDBytes() {
        return instance.getDropzoneIDBytes();
      }
      public Builder setDropzoneID(
          String value) {
        copyOnWrite();
        instance.setDropzoneID(value);
        return this;
      }
      public Builder clearDropzoneID() {
        copyOnWrite();
        instance.clearDropzoneID();
        return this;
      }
      public Builder setDropzoneIDBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDropzoneIDBytes(value);
        return this;
      }

      @java.lang.Override
      public String getAircraft() {
        return instance.getAircraft();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAircraftBytes() {
        return instance.getAircraftBytes();
      }
      public Builder setAircraft(
          String value) {
        copyOnWrite();
        instance.setAircraft(value);
        return this;
      }
      public Builder clearAircraft() {
        copyOnWrite();
        instance.clearAircraft();
        return this;
      }
      public Builder setAircraftBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAircraftBytes(value);
        return this;
      }

      @java.lang.Override
      public String getCanopy() {
        return instance.getCanopy();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCanopyBytes() {
        return instance.getCanopyBytes();
      }
      public Builder setCanopy(
          String value) {
        copyOnWrite();
        instance.setCanopy(value);
        return this;
      }
      public Builder clearCanopy() {
        copyOnWrite();
        instance.clearCanopy();
        return this;
      }
      public Builder setCanopyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCanopyBytes(value);
        return this;
      }

      @java.lang.Override
      public String getWingsuit() {
        return instance.getWingsuit();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWingsuitBytes() {
        return instance.getWingsuitBytes();
      }
      public Builder setWingsuit(
          String value) {
        copyOnWrite();
        instance.setWingsuit(value);
        return this;
      }
      public Builder clearWingsuit() {
        copyOnWrite();
        instance.clearWingsuit();
        return this;
      }
      public Builder setWingsuitBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWingsuitBytes(value);
        return this;
      }

      @java.lang.Override
      public double getDistanceFromTarget() {
        return instance.getDistanceFromTarget();
      }
      public Builder setDistanceFromTarget(double value) {
        copyOnWrite();
        instance.setDistanceFromTarget(value);
        return this;
      }
      public Builder clearDistanceFromTarget() {
        copyOnWrite();
        instance.clearDistanceFromTarget();
        return this;
      }

      @java.lang.Override
      public String getComment() {
        return instance.getComment();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCommentBytes() {
        return instance.getCommentBytes();
      }
      public Builder setComment(
          String value) {
        copyOnWrite();
        instance.setComment(value);
        return this;
      }
      public Builder clearComment() {
        copyOnWrite();
        instance.clearComment();
        return this;
      }
      public Builder setCommentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCommentBytes(value);
        return this;
      }

      @java.lang.Override
      public java.util.List<String>
          getIconIDsList() {
        // An unmodifiable view, so callers cannot change the icon list without going through the
        // builder's copyOnWrite path.
        return java.util.Collections.unmodifiableList(
            instance.getIconIDsList());
      }
      @java.lang.Override
      public int getIconIDsCount() {
        return instance.getIconIDsCount();
      }
      @java.lang.Override
      public String getIconIDs(int index) {
        return instance.getIconIDs(index);
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIconIDsBytes(int index) {
        return instance.getIconIDsBytes(index);
      }
      public Builder setIconIDs(
          int index, String value) {
        copyOnWrite();
        instance.setIconIDs(index, value);
        return this;
      }
      public Builder addIconIDs(
          String value) {
        copyOnWrite();
        instance.addIconIDs(value);
        return this;
      }
      public Builder addAllIconIDs(
          java.lang.Iterable<String> values) {
        copyOnWrite();
        instance.addAllIconIDs(values);
        return this;
      }
      public Builder clearIconIDs() {
        copyOnWrite();
        instance.clearIconIDs();
        return this;
      }
      public Builder addIconIDsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addIconIDsBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean getIsDeleted() {
        return instance.getIsDeleted();
      }
      public Builder setIsDeleted(boolean value) {
        copyOnWrite();
        instance.setIsDeleted(value);
        return this;
      }
      public Builder clearIsDeleted() {
        copyOnWrite();
        instance.clearIsDeleted();
        return this;
      }

      @java.lang.Override
      public boolean hasSignature() {
        return instance.hasSignature();
      }
      @java.lang.Override
      public SignatureProto getSignature() {
        return instance.getSignature();
      }
      /**
       * Replaces the whole nested signature; use mergeSignature to combine it field by field with
       * a signature that is already set.
       */
      public Builder setSignature(SignatureProto value) {
        copyOnWrite();
        instance.setSignature(value);
        return this;
        }
      public Builder setSignature(
          SignatureProto.Builder builderForValue) {
        copyOnWrite();
        instance.setSignature(builderForValue);
        return this;
      }
      public Builder mergeSignature(SignatureProto value) {
        copyOnWrite();
        instance.mergeSignature(value);
        return this;
      }
      public Builder clearSignature() {  copyOnWrite();
        instance.clearSignature();
        return this;
      }

      @java.lang.Override
      public boolean hasImprovedTrack() {
        return instance.hasImprovedTrack();
      }
      @java.lang.Override
      public TrackImproved.TrackImprovedProto getImprovedTrack() {
        return instance.getImprovedTrack();
      }
      public Builder setImprovedTrack(TrackImproved.TrackImprovedProto value) {
        copyOnWrite();
        instance.setImprovedTrack(value);
        return this;
        }
      public Builder setImprovedTrack(
          TrackImproved.TrackImprovedProto.Builder builderForValue) {
        copyOnWrite();
        instance.setImprovedTrack(builderForValue);
        return this;
      }
      public Builder mergeImprovedTrack(TrackImproved.TrackImprovedProto value) {
        copyOnWrite();
        instance.mergeImprovedTrack(value);
        return this;
      }
      public Builder clearImprovedTrack() {  copyOnWrite();
        instance.clearImprovedTrack();
        return this;
      }

      @java.lang.Override
      public double getExitAltitude() {
        return instance.getExitAltitude();
      }
      public Builder setExitAltitude(double value) {
        copyOnWrite();
        instance.setExitAltitude(value);
        return this;
      }
      public Builder clearExitAltitude() {
        copyOnWrite();
        instance.clearExitAltitude();
        return this;
      }

      @java.lang.Override
      public double getFreeFallTime() {
        return instance.getFreeFallTime();
      }
      public Builder setFreeFallTime(double value) {
        copyOnWrite();
        instance.setFreeFallTime(value);
        return this;
      }
      public Builder clearFreeFallTime() {
        copyOnWrite();
        instance.clearFreeFallTime();
        return this;
      }

      @java.lang.Override
      public int getJumpTypeValue() {
        return instance.getJumpTypeValue();
      }
      /**
       * Stores any raw number, so a value such as 7 is kept and serialized even though
       * getJumpType() will report UNRECOGNIZED for it.
       */
      public Builder setJumpTypeValue(int value) {
        copyOnWrite();
        instance.setJumpTypeValue(value);
        return this;
      }
      @java.lang.Override
      public JumpType getJumpType() {
        return instance.getJumpType();
      }
      public Builder setJumpType(JumpType value) {
        copyOnWrite();
        instance.setJumpType(value);
        return this;
      }
      public Builder clearJumpType() {
        copyOnWrite();
        instance.clearJumpType();
        return this;
      }
    }
    /**
     * Same dispatch contract as in JumpsProto, extended here to all seventeen fields.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new JumpProto();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // iconIDs_ is the only collection field that needs freezing; strings and boxed-free
          // scalars cannot change, and nested messages are replaced rather than edited in place.
          iconIDs_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          JumpProto other = (JumpProto) arg1;
          // With the merge visitor, a field that is set in other overwrites this one and an unset
          // one leaves this one as it is; for example, merging title "B" into "A" gives "B", while
          // merging "" into "A" keeps "A".
          jumpID_ = visitor.visitString(
              !jumpID_.isEmpty(), jumpID_,
              !other.jumpID_.isEmpty(), other.jumpID_);
          userID_ = visitor.visitString(
              !userID_.isEmpty(), userID_,
              !other.userID_.isEmpty(), other.userID_);
          date_ = visitor.visitDouble(date_ != 0D, date_,
              other.date_ != 0D, other.date_);
          title_ = visitor.visitString(
              !title_.isEmpty(), title_,
              !other.title_.isEmpty(), other.title_);
          jumpNumber_ = visitor.visitInt(jumpNumber_ != 0, jumpNumber_,
              other.jumpNumber_ != 0, other.jumpNumber_);
          dropzoneID_ = visitor.visitString(
              !dropzoneID_.isEmpty(), dropzoneID_,
              !other.dropzoneID_.isEmpty(), other.dropzoneID_);
          aircraft_ = visitor.visitString(
              !aircraft_.isEmpty(), aircraft_,
              !other.aircraft_.isEmpty(), other.aircraft_);
          canopy_ = visitor.visitString(
              !canopy_.isEmpty(), canopy_,
              !other.canopy_.isEmpty(), other.canopy_);
          wingsuit_ = visitor.visitString(
              !wingsuit_.isEmpty(), wingsuit_,
              !other.wingsuit_.isEmpty(), other.wingsuit_);
          distanceFromTarget_ = visitor.visitDouble(distanceFromTarget_ != 0D, distanceFromTarget_,
              other.distanceFromTarget_ != 0D, other.distanceFromTarget_);
          comment_ = visitor.visitString(
              !comment_.isEmpty(), comment_,
              !other.comment_.isEmpty(), other.comment_);
          iconIDs_= visitor.visitList(iconIDs_, other.iconIDs_);
          // The flag's own value doubles as its presence bit, so a merge can turn isDeleted from
          // false to true but never from true back to false.
          isDeleted_ = visitor.visitBoolean(isDeleted_, isDeleted_,
              other.isDeleted_, other.isDeleted_);
          // When both sides have a nested message, the merge visitor combines them field by field;
          // when only one side has it, that side's value is kept.
          signature_ = (SignatureProto) visitor.visitMessage(signature_, other.signature_);
          improvedTrack_ = (TrackImproved.TrackImprovedProto) visitor.visitMessage(improvedTrack_, other.improvedTrack_);
          exitAltitude_ = visitor.visitDouble(exitAltitude_ != 0D, exitAltitude_,
              other.exitAltitude_ != 0D, other.exitAltitude_);
          freeFallTime_ = visitor.visitDouble(freeFallTime_ != 0D, freeFallTime_,
              other.freeFallTime_ != 0D, other.freeFallTime_);
          // Presence is "not 0", so merging in RECORDED (0) never overwrites a MANUAL already
          // stored here.
          jumpType_ = visitor.visitInt(jumpType_ != 0, jumpType_,
              other.jumpType_ != 0, other.jumpType_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // each tag is (field number << 3) | wire type
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  // Bytes that are not valid UTF-8 fail the parse with an
                  // InvalidProtocolBufferException instead of being stored with replacement
                  // characters.
                  String s = input.readStringRequireUtf8();
                  jumpID_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();
                  userID_ = s;
                  break;
                }
                // 25 is (3 << 3) | 1, the 64-bit fixed wire type that doubles use, so exactly 8
                // bytes follow.
                case 25: {
                  date_ = input.readDouble();
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();
                  title_ = s;
                  break;
                }
                // 40 is (5 << 3) | 0, a plain varint.
                case 40: {
                  jumpNumber_ = input.readInt32();
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();
                  dropzoneID_ = s;
                  break;
                }
                case 58: {
                  String s = input.readStringRequireUtf8();
                  aircraft_ = s;
                  break;
                }
                case 66: {
                  String s = input.readStringRequireUtf8();
                  canopy_ = s;
                  break;
                }
                case 74: {
                  String s = input.readStringRequireUtf8();
                  comment_ = s;
                  break;
                }
                // 82 is (10 << 3) | 2. Each occurrence appends one string, so repeated tags build
                // the list in stream order, and the list is copied on the first append.
                case 82: {
                  String s = input.readStringRequireUtf8();
                  if (!iconIDs_.isModifiable()) {
                    iconIDs_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(iconIDs_);
                  }
                  iconIDs_.add(s);
                  break;
                }
                // 88 is (11 << 3) | 0; any non-zero varint reads as true.
                case 88: {

                  isDeleted_ = input.readBool();
                  break;
                }
                // If field 12 shows up more than once, the old value is turned into a builder
                // before the new one is read, so the occurrences merge instead of the last one
                // replacing the rest.
                case 98: {
                  SignatureProto.Builder subBuilder = null;
                  if (signature_ != null) {
                    subBuilder = signature_.toBuilder();
                  }
                  signature_ = input.readMessage(SignatureProto.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(signature_);
                    signature_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 106: {
                  TrackImproved.TrackImprovedProto.Builder subBuilder = null;
                  if (improvedTrack_ != null) {
                    subBuilder = improvedTrack_.toBuilder();
                  }
                  improvedTrack_ = input.readMessage(TrackImproved.TrackImprovedProto.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(improvedTrack_);
                    improvedTrack_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // 113 is (14 << 3) | 1 and 121 is (15 << 3) | 1, both 8-byte doubles.
                case 113: {

                  exitAltitude_ = input.readDouble();
                  break;
                }
                case 121: {

                  freeFallTime_ = input.readDouble();
                  break;
                }
                // 128 is (16 << 3) | 0, which needs a two-byte varint tag; the raw number is
                // stored without checking it against JumpType, so unknown values are kept.
                case 128: {
                  int rawValue = input.readEnum();

                  jumpType_ = rawValue;
                  break;
                }
                // 137 is (17 << 3) | 1, and 146 below is (18 << 3) | 2.
                case 137: {

                  distanceFromTarget_ = input.readDouble();
                  break;
                }
                case 146: {
                  String s = input.readStringRequireUtf8();
                  wingsuit_ = s;
                  break;
                }
                default: {
                  // Unknown or mismatched tags are skipped and dropped, since this message has
                  // nowhere to keep them, so writing the message back out will not reproduce them.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // After a successful merge, control falls through here; the parsed fields are already in
          // this, and the returned default is ignored by the merge caller.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (JumpProto.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<JumpProto>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    /**
     * Lite enum for the jump type, where 0 is the wire default; UNRECOGNIZED stands for any stored
     * number that forNumber cannot map.
     */
    public enum JumpType
        implements com.google.protobuf.Internal.EnumLite {
      RECORDED(0),
      MANUAL(1),
      /**
       * Never produced by forNumber; it is only handed out by getJumpType() when the stored number
       * is not 0 or 1.
       */
      UNRECOGNIZED(-1),
      ;

      public static final int RECORDED_VALUE = 0;
      public static final int MANUAL_VALUE = 1;


      @java.lang.Override
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static JumpType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for anything other than 0 or 1, for example -1 or 2, so callers must handle
       * null or use the UNRECOGNIZED fallback in getJumpType().
       */
      public static JumpType forNumber(int value) {
        switch (value) {
          case 0: return RECORDED;
          case 1: return MANUAL;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<JumpType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup table used by the runtime; it delegates to forNumber and so shares its null result
       * for unknown numbers.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          JumpType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<JumpType>() {
              @java.lang.Override
              public JumpType findValueByNumber(int number) {
                return JumpType.forNumber(number);
              }
            };

      private final int value;

      private JumpType(int value) {
        this.value = value;
      }
    }

    private static final JumpProto DEFAULT_INSTANCE;
    static {
      // Frozen at class load so that every clear* method and every absent getter can read from it
      // without risking a change.
      DEFAULT_INSTANCE = new JumpProto();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static JumpProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<JumpProto> PARSER;

    public static com.google.protobuf.Parser<JumpProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by JumpProto and its Builder, covering every field's getters, including
   * the has* checks for the two nested messages.
   */
  public interface JumpProtoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getJumpID();
    com.google.protobuf.ByteString
        getJumpIDBytes();

    String getUserID();
    com.google.protobuf.ByteString
        getUserIDBytes();

    double getDate();

    String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();

    int getJumpNumber();

    String getDropzoneID();
    com.google.protobuf.ByteString
        getDropzoneIDBytes();

    String getAircraft();
    com.google.protobuf.ByteString
        getAircraftBytes();

    String getCanopy();
    com.google.protobuf.ByteString
        getCanopyBytes();

    String getWingsuit();
    com.google.protobuf.ByteString
        getWingsuitBytes();

    double getDistanceFromTarget();

    String getComment();
    com.google.protobuf.ByteString
        getCommentBytes();

    java.util.List<String>
        getIconIDsList();
    int getIconIDsCount();
    String getIconIDs(int index);
    com.google.protobuf.ByteString
        getIconIDsBytes(int index);

    boolean getIsDeleted();

    boolean hasSignature();
    SignatureProto getSignature();

    boolean hasImprovedTrack();
    TrackImproved.TrackImprovedProto getImprovedTrack();

    double getExitAltitude();

    double getFreeFallTime();

    int getJumpTypeValue();
    JumpProto.JumpType getJumpType();
  }

  /**
   * Small nested message with two string fields, stored in JumpProto field 12; like the other
   * types, it is changed only through its Builder.
   */
  public static final class SignatureProto extends
      com.google.protobuf.GeneratedMessageLite<
          SignatureProto, SignatureProto.Builder> implements
      SignatureProtoOrBuilder {
    /**
     * Both fields start non-null and empty, so an untouched signature serializes to zero bytes.
     */
    private SignatureProto() {
      signatureURL_ = "";
      licenseNumber_ = "";
    }
    public static final int SIGNATUREURL_FIELD_NUMBER = 1;
    private String signatureURL_;
    @java.lang.Override
    public String getSignatureURL() {
      return signatureURL_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSignatureURLBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(signatureURL_);
    }
    private void setSignatureURL(
        String value) {
      value.getClass();
  
      signatureURL_ = value;
    }
    private void clearSignatureURL() {
      
      signatureURL_ = getDefaultInstance().getSignatureURL();
    }
    private void setSignatureURLBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      signatureURL_ = value.toStringUtf8();
    }

    public static final int LICENSENUMBER_FIELD_NUMBER = 2;
    private String licenseNumber_;
    @java.lang.Override
    public String getLicenseNumber() {
      return licenseNumber_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLicenseNumberBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(licenseNumber_);
    }
    private void setLicenseNumber(
        String value) {
      value.getClass();
  
      licenseNumber_ = value;
    }
    private void clearLicenseNumber() {
      
      licenseNumber_ = getDefaultInstance().getLicenseNumber();
    }
    private void setLicenseNumberBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      
      licenseNumber_ = value.toStringUtf8();
    }


    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Each string is written only when it is non-empty, in field order 1 then 2.
      if (!signatureURL_.isEmpty()) {
        output.writeString(1, getSignatureURL());
      }
      if (!licenseNumber_.isEmpty()) {
        output.writeString(2, getLicenseNumber());
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Must match writeTo: each non-empty string adds one tag byte, a length varint and its UTF-8
      // bytes; for example, a 4-byte URL adds 1 + 1 + 4 = 6.
      if (!signatureURL_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getSignatureURL());
      }
      if (!licenseNumber_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getLicenseNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static SignatureProto parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SignatureProto parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SignatureProto parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SignatureProto parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SignatureProto parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SignatureProto parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SignatureProto parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SignatureProto parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SignatureProto parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SignatureProto parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SignatureProto prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SignatureProto, Builder> implements
        SignatureProtoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public String getSignatureURL() {
        return instance.getSignatureURL();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSignatureURLBytes() {
        return instance.getSignatureURLBytes();
      }
      public Builder setSignatureURL(
          String value) {
        copyOnWrite();
        instance.setSignatureURL(value);
        return this;
      }
      public Builder clearSignatureURL() {
        copyOnWrite();
        instance.clearSignatureURL();
        return this;
      }
      public Builder setSignatureURLBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSignatureURLBytes(value);
        return this;
      }

      @java.lang.Override
      public String getLicenseNumber() {
        return instance.getLicenseNumber();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLicenseNumberBytes() {
        return instance.getLicenseNumberBytes();
      }
      public Builder setLicenseNumber(
          String value) {
        copyOnWrite();
        instance.setLicenseNumber(value);
        return this;
      }
      public Builder clearLicenseNumber() {
        copyOnWrite();
        instance.clearLicenseNumber();
        return this;
      }
      public Builder setLicenseNumberBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLicenseNumberBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SignatureProto();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: both fields are immutable strings.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SignatureProto other = (SignatureProto) arg1;
          // Same merge rule as in JumpProto: a non-empty string in other wins, and an empty one
          // keeps the current value.
          signatureURL_ = visitor.visitString(
              !signatureURL_.isEmpty(), signatureURL_,
              !other.signatureURL_.isEmpty(), other.signatureURL_);
          licenseNumber_ = visitor.visitString(
              !licenseNumber_.isEmpty(), licenseNumber_,
              !other.licenseNumber_.isEmpty(), other.licenseNumber_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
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
                // 10 and 18 are (1 << 3) | 2 and (2 << 3) | 2; a repeated occurrence of either tag
                // overwrites the earlier value instead of merging with it.
                case 10: {
                  String s = input.readStringRequireUtf8();
                  signatureURL_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();
                  licenseNumber_ = s;
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates one shared parser with the same volatile, double-checked pattern used
          // by the other two message types.
          if (PARSER == null) {    synchronized (SignatureProto.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SignatureProto>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    private static final SignatureProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SignatureProto();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static SignatureProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SignatureProto> PARSER;

    public static com.google.protobuf.Parser<SignatureProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by SignatureProto and its Builder.
   */
  public interface SignatureProtoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getSignatureURL();
    com.google.protobuf.ByteString
        getSignatureURLBytes();

    String getLicenseNumber();
    com.google.protobuf.ByteString
        getLicenseNumberBytes();
  }
}
