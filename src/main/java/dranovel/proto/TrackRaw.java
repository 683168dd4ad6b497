/*
 * Defines immutable protocol-buffer lite messages for a recorded track. TrackRawProto holds an
 * ordered list of TrackRawEvent entries plus device strings and flags, and each TrackRawEvent
 * pairs an EventType number with up to three nested readings built from doubles. Public Builder
 * methods call copyOnWrite and then one private setter on the wrapped instance, so messages
 * already built stay unchanged. writeTo and getSerializedSize must test the same default-value
 * conditions, and the MERGE_FROM_STREAM branch of dynamicMethod decodes by wire tag. Each class
 * keeps a frozen DEFAULT_INSTANCE that parsing and newBuilder start from, plus a lazily created
 * PARSER.
 */
package dranovel.proto;

/**
 * Outer holder for the message classes and their read-only interfaces; it keeps no state of its
 * own, and its private constructor stops it from being instantiated.
 */
public final class TrackRaw {
    private TrackRaw() {}
    /**
     * Adds nothing to the registry: no extension fields are defined in this holder, so the
     * registry passed in is left exactly as it was.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Track message with an ordered list of events and device details. All of its mutators are
     * private, so outside code changes it only through Builder or by parsing, and a built instance
     * has its events list frozen so it can no longer grow.
     */
    public  static final class TrackRawProto extends
            com.google.protobuf.GeneratedMessageLite<
                    TrackRawProto, TrackRawProto.Builder> implements
            TrackRawProtoOrBuilder {
        /**
         * Sets every string to the empty string and the list to the shared empty list, so getters
         * never return null and the isEmpty tests in writeTo and getSerializedSize need no null
         * check; the two flags stay false by Java default.
         */
        private TrackRawProto() {
            events_ = emptyProtobufList();
            email_ = "";
            deviceModel_ = "";
            deviceManufacturer_ = "";
            os_ = "";
        }
        private int bitField0_;
        /**
         * On the wire each event is a separate length-delimited record under tag 10, which is (1
         * << 3) | 2; the field may repeat any number of times, including zero.
         */
        public static final int EVENTS_FIELD_NUMBER = 1;
        /**
         * Holds either the shared empty list, a list frozen by makeImmutable, or a modifiable
         * copy; every in-place change must first pass the isModifiable test, either through
         * ensureEventsIsMutable or the same check made inside the stream parser.
         */
        private com.google.protobuf.Internal.ProtobufList<dranovel.proto.TrackRaw.TrackRawEvent> events_;
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        public java.util.List<dranovel.proto.TrackRaw.TrackRawEvent> getEventsList() {
            // Returns the backing list itself rather than a copy; once the message is built that
            // list is frozen and rejects any attempt to change it.
            return events_;
        }
        public java.util.List<? extends dranovel.proto.TrackRaw.TrackRawEventOrBuilder>
        getEventsOrBuilderList() {
            // Same backing list as getEventsList, only typed through the read-only interface.
            return events_;
        }
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        public int getEventsCount() {
            // 0 for a fresh message and for the default instance.
            return events_.size();
        }
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        public dranovel.proto.TrackRaw.TrackRawEvent getEvents(int index) {
            // The index must lie in 0 to getEventsCount() - 1; outside that range the list throws
            // IndexOutOfBoundsException.
            return events_.get(index);
        }
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        public dranovel.proto.TrackRaw.TrackRawEventOrBuilder getEventsOrBuilder(
                int index) {
            return events_.get(index);
        }
        /**
         * Swaps an unmodifiable list for a modifiable copy before any in-place change; without it
         * the first add after construction or after freezing would fail on the shared empty or
         * frozen list. The old list is left untouched, so anything still holding it sees no
         * change.
         */
        private void ensureEventsIsMutable() {
            if (!events_.isModifiable()) {
                events_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(events_);
            }
        }
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        private void setEvents(
                int index, dranovel.proto.TrackRaw.TrackRawEvent value) {
            // getClass on a null argument throws NullPointerException before the list is copied or
            // changed, so null never enters events_.
            value.getClass();
            ensureEventsIsMutable();
            // set replaces an existing element and never grows the list, so index must be below
            // the current size; with two events present, index 2 throws.
            events_.set(index, value);
        }
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        private void setEvents(
                int index, dranovel.proto.TrackRaw.TrackRawEvent.Builder builderForValue) {
            ensureEventsIsMutable();
            // build() takes a snapshot of the element builder's current state; later changes to
            // that builder do not reach the stored event.
            events_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        private void addEvents(dranovel.proto.TrackRaw.TrackRawEvent value) {
            value.getClass();
            ensureEventsIsMutable();
            // Appends at the end; with two events already present the new one lands at index 2.
            events_.add(value);
        }
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        private void addEvents(
                int index, dranovel.proto.TrackRaw.TrackRawEvent value) {
            value.getClass();
            ensureEventsIsMutable();
            // Inserts before index and shifts later events up by one; an index equal to the size
            // appends, and a larger one throws.
            events_.add(index, value);
        }
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        private void addEvents(
                dranovel.proto.TrackRaw.TrackRawEvent.Builder builderForValue) {
            ensureEventsIsMutable();
            // The builder is built first, so the list stores a finished event rather than the
            // builder object.
            events_.add(builderForValue.build());
        }
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        private void addEvents(
                int index, dranovel.proto.TrackRaw.TrackRawEvent.Builder builderForValue) {
            ensureEventsIsMutable();
            // Like the indexed insert above, but with a snapshot taken from the builder at this
            // moment.
            events_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        private void addAllEvents(
                java.lang.Iterable<? extends dranovel.proto.TrackRaw.TrackRawEvent> values) {
            ensureEventsIsMutable();
            // Appends the values in iteration order after making the list modifiable;
            // AbstractMessageLite.addAll throws NullPointerException if any element is null.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, events_);
        }
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        private void clearEvents() {
            // Points the field at the shared empty list instead of clearing in place, so a frozen
            // list or one still referenced elsewhere is left intact; the next add copies through
            // ensureEventsIsMutable.
            events_ = emptyProtobufList();
        }
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        private void removeEvents(int index) {
            ensureEventsIsMutable();
            // Removes one event and shifts later ones down by one; index must be below
            // getEventsCount().
            events_.remove(index);
        }
        /**
         * Read back under tag 18, which is (2 << 3) | 2 for a length-delimited string.
         */
        public static final int EMAIL_FIELD_NUMBER = 2;
        /**
         * Never null: the constructor sets the empty string and each setter rejects null. The
         * empty string counts as unset and is not written at all.
         */
        private java.lang.String email_;
        /**
         * <code>string email = 2;</code>
         * @return The email.
         */
        @java.lang.Override
        public java.lang.String getEmail() {
            return email_;
        }
        /**
         * <code>string email = 2;</code>
         * @return The bytes for email.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getEmailBytes() {
            // Encodes the string to UTF-8 on every call, so each call yields a new ByteString;
            // "a@b" gives 3 bytes, and a two-byte character such as "é" gives 2.
            return com.google.protobuf.ByteString.copyFromUtf8(email_);
        }
        /**
         * <code>string email = 2;</code>
         * @param value The email to set.
         */
        private void setEmail(
                java.lang.String value) {
            // Keeps the never-null rule that writeTo relies on when it calls isEmpty; null throws
            // NullPointerException and leaves the field as it was.
            java.util.Objects.requireNonNull(value);
            email_ = value;
        }
        /**
         * <code>string email = 2;</code>
         */
        private void clearEmail() {

            // The default instance's email is the empty string set by its constructor, so clearing
            // equals setting "" and drops field 2 from the encoded form.
            email_ = getDefaultInstance().getEmail();
        }
        /**
         * <code>string email = 2;</code>
         * @param value The bytes for email to set.
         */
        private void setEmailBytes(
                com.google.protobuf.ByteString value) {
            java.util.Objects.requireNonNull(value);
            // Throws IllegalArgumentException for bytes that are not valid UTF-8 before anything
            // is stored, so bad input leaves the field unchanged.
            checkByteStringIsUtf8(value);
            // Decoded once here; getEmailBytes re-encodes from this string on each later call.
            email_ = value.toStringUtf8();
        }
        /**
         * Read back under tag 26, which is (3 << 3) | 2.
         */
        public static final int DEVICEMODEL_FIELD_NUMBER = 3;
        /**
         * Follows the same never-null, empty-means-unset rule as email_.
         */
        private java.lang.String deviceModel_;
        /**
         * <code>string deviceModel = 3;</code>
         * @return The deviceModel.
         */
        @java.lang.Override
        public java.lang.String getDeviceModel() {
            return deviceModel_;
        }
        /**
         * <code>string deviceModel = 3;</code>
         * @return The bytes for deviceModel.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getDeviceModelBytes() {
            // A new UTF-8 encoding per call, built from the stored string.
            return com.google.protobuf.ByteString.copyFromUtf8(deviceModel_);
        }
        /**
         * <code>string deviceModel = 3;</code>
         * @param value The deviceModel to set.
         */
        private void setDeviceModel(
                java.lang.String value) {
            // Null throws NullPointerException before assignment, so isEmpty in writeTo never
            // meets null.
            java.util.Objects.requireNonNull(value);
            deviceModel_ = value;
        }
        /**
         * <code>string deviceModel = 3;</code>
         */
        private void clearDeviceModel() {

            // Resets to the empty string held by the default instance, which removes field 3 from
            // the output.
            deviceModel_ = getDefaultInstance().getDeviceModel();
        }
        /**
         * <code>string deviceModel = 3;</code>
         * @param value The bytes for deviceModel to set.
         */
        private void setDeviceModelBytes(
                com.google.protobuf.ByteString value) {
            java.util.Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 by throwing before the field is touched.
            checkByteStringIsUtf8(value);
            deviceModel_ = value.toStringUtf8();
        }
        /**
         * Numbered 7 although declared between fields 3 and 4; writeTo emits it last to keep
         * field-number order, and the parser reads it under tag 58, which is (7 << 3) | 2.
         */
        public static final int DEVICEMANUFACTURER_FIELD_NUMBER = 7;
        /**
         * Same never-null, empty-means-unset rule as the other strings.
         */
        private java.lang.String deviceManufacturer_;
        /**
         * <code>string deviceManufacturer = 7;</code>
         * @return The deviceManufacturer.
         */
        @java.lang.Override
        public java.lang.String getDeviceManufacturer() {
            return deviceManufacturer_;
        }
        /**
         * <code>string deviceManufacturer = 7;</code>
         * @return The bytes for deviceManufacturer.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getDeviceManufacturerBytes() {
            // Re-encodes to UTF-8 on each call; a five-character ASCII name gives 5 bytes.
            return com.google.protobuf.ByteString.copyFromUtf8(deviceManufacturer_);
        }
        /**
         * <code>string deviceManufacturer = 7;</code>
         * @param value The deviceManufacturer to set.
         */
        private void setDeviceManufacturer(
                java.lang.String value) {
            // Null is rejected here so the field keeps its never-null rule.
            java.util.Objects.requireNonNull(value);
            deviceManufacturer_ = value;
        }
        /**
         * <code>string deviceManufacturer = 7;</code>
         */
        private void clearDeviceManufacturer() {

            // Back to the empty string, so field 7 is not written.
            deviceManufacturer_ = getDefaultInstance().getDeviceManufacturer();
        }
        /**
         * <code>string deviceManufacturer = 7;</code>
         * @param value The bytes for deviceManufacturer to set.
         */
        private void setDeviceManufacturerBytes(
                com.google.protobuf.ByteString value) {
            java.util.Objects.requireNonNull(value);
            // Invalid UTF-8 throws here and leaves the old value in place.
            checkByteStringIsUtf8(value);
            deviceManufacturer_ = value.toStringUtf8();
        }
        /**
         * Read back under tag 34, which is (4 << 3) | 2.
         */
        public static final int OS_FIELD_NUMBER = 4;
        /**
         * Empty string means unset, as for the other string fields.
         */
        private java.lang.String os_;
        /**
         * <code>string os = 4;</code>
         * @return The os.
         */
        @java.lang.Override
        public java.lang.String getOs() {
            return os_;
        }
        /**
         * <code>string os = 4;</code>
         * @return The bytes for os.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getOsBytes() {
            // Encodes afresh on every call.
            return com.google.protobuf.ByteString.copyFromUtf8(os_);
        }
        /**
         * <code>string os = 4;</code>
         * @param value The os to set.
         */
        private void setOs(
                java.lang.String value) {
            java.util.Objects.requireNonNull(value);
            os_ = value;
        }
        /**
         * <code>string os = 4;</code>
         */
        private void clearOs() {

            // Empty again after this, so writeTo skips field 4.
            os_ = getDefaultInstance().getOs();
        }
        /**
         * <code>string os = 4;</code>
         * @param value The bytes for os to set.
         */
        private void setOsBytes(
                com.google.protobuf.ByteString value) {
            java.util.Objects.requireNonNull(value);
            // Checked for valid UTF-8 before storing, like the other byte setters.
            checkByteStringIsUtf8(value);
            os_ = value.toStringUtf8();
        }

        /**
         * Read back under tag 40, which is (5 << 3) | 0 for a varint.
         */
        public static final int HASALTIMETER_FIELD_NUMBER = 5;
        /**
         * false counts as unset and is not written; true costs 2 bytes, one for the tag and one
         * for the value.
         */
        private boolean hasAltimeter_;
        /**
         * <code>bool hasAltimeter = 5;</code>
         * @return The hasAltimeter.
         */
        @java.lang.Override
        public boolean getHasAltimeter() {
            return hasAltimeter_;
        }
        /**
         * <code>bool hasAltimeter = 5;</code>
         * @param value The hasAltimeter to set.
         */
        private void setHasAltimeter(boolean value) {

            // Setting false has the same encoded effect as clearing, since false is never written.
            hasAltimeter_ = value;
        }
        /**
         * <code>bool hasAltimeter = 5;</code>
         */
        private void clearHasAltimeter() {

            // Back to Java's default, so field 5 drops out of the output.
            hasAltimeter_ = false;
        }

        /**
         * Read back under tag 48, which is (6 << 3) | 0.
         */
        public static final int HASMAGNETOMETER_FIELD_NUMBER = 6;
        /**
         * Only true is written; a parsed message without field 6 reads false.
         */
        private boolean hasMagnetometer_;
        /**
         * <code>bool hasMagnetometer = 6;</code>
         * @return The hasMagnetometer.
         */
        @java.lang.Override
        public boolean getHasMagnetometer() {
            return hasMagnetometer_;
        }
        /**
         * <code>bool hasMagnetometer = 6;</code>
         * @param value The hasMagnetometer to set.
         */
        private void setHasMagnetometer(boolean value) {

            // Any value is accepted; false makes field 6 vanish from the output.
            hasMagnetometer_ = value;
        }
        /**
         * <code>bool hasMagnetometer = 6;</code>
         */
        private void clearHasMagnetometer() {

            // Restores false, the unset state.
            hasMagnetometer_ = false;
        }

        /**
         * Writes fields in ascending field number and skips each one at its default, empty string
         * or false. Any condition changed here must change the same way in getSerializedSize,
         * because toByteArray sizes its buffer from that method before calling this one.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // One tagged, length-prefixed record per event in list order, so order survives a
            // round trip; an event whose body is 9 bytes takes 11 with its tag and length byte.
            for (int i = 0; i < events_.size(); i++) {
                output.writeMessage(1, events_.get(i));
            }
            // Tests the field directly but writes through the getter; both read the same string.
            if (!email_.isEmpty()) {
                output.writeString(2, getEmail());
            }
            if (!deviceModel_.isEmpty()) {
                output.writeString(3, getDeviceModel());
            }
            if (!os_.isEmpty()) {
                output.writeString(4, getOs());
            }
            // Only true is written, matching the false-is-unset rule.
            if (hasAltimeter_ != false) {
                output.writeBool(5, hasAltimeter_);
            }
            if (hasMagnetometer_ != false) {
                output.writeBool(6, hasMagnetometer_);
            }
            // Comes after field 6 so output stays in field-number order even though the field is
            // declared before os_.
            if (!deviceManufacturer_.isEmpty()) {
                output.writeString(7, getDeviceManufacturer());
            }
        }

        /**
         * Returns the cached size unless it is still -1; otherwise sums the same per-field sizes
         * writeTo produces and caches the total. Example: email "a@b" alone costs 1 tag byte + 1
         * length byte + 3 = 5, and adding hasAltimeter true adds 2 for 7.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A cached size is reused without looking at the fields again, so an instance must not
            // change after its size was first asked for.
            if (size != -1) return size;

            size = 0;
            // computeMessageSize counts each event's tag and length prefix as well as its body,
            // matching exactly what writeMessage emits.
            for (int i = 0; i < events_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, events_.get(i));
            }
            if (!email_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getEmail());
            }
            if (!deviceModel_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(3, getDeviceModel());
            }
            if (!os_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(4, getOs());
            }
            if (hasAltimeter_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(5, hasAltimeter_);
            }
            if (hasMagnetometer_ != false) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(6, hasMagnetometer_);
            }
            if (!deviceManufacturer_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(7, getDeviceManufacturer());
            }
            // Cached so later calls from writeTo callers or from an enclosing size computation
            // cost one field read.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one complete message with DEFAULT_INSTANCE as the prototype; malformed input
         * throws InvalidProtocolBufferException, and fields missing from the input keep their
         * defaults.
         */
        public static TrackRawProto parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * No extension fields are defined in this holder, so the registry does not change the
         * result.
         */
        public static TrackRawProto parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Same as the ByteString form but over a byte array; the whole array is taken as one
         * message.
         */
        public static TrackRawProto parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Registry variant of the byte-array parse.
         */
        public static TrackRawProto parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as one message; two encodings back to back are merged, so
         * two inputs with one event each give a message with two events while the later non-empty
         * strings win.
         */
        public static TrackRawProto parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Registry variant of the stream parse.
         */
        public static TrackRawProto parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow each other in one stream; returns null when the stream is already at its end.
         */
        public static TrackRawProto parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Registry variant of the delimited parse.
         */
        public static TrackRawProto parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from the stream's current position until a zero tag or the stream's limit.
         */
        public static TrackRawProto parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Registry variant; nested events are parsed with the same registry through readMessage.
         */
        public static TrackRawProto parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * toBuilder on the default instance reaches NEW_BUILDER in dynamicMethod, so the builder
         * starts on the frozen default and copies it at the first write.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from defaults and merges the prototype in, which on an all-default base
         * reproduces every field of the prototype, events included.
         */
        public static Builder newBuilder(TrackRawProto prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for TrackRawProto: every mutator calls copyOnWrite, applies one
         * private setter to the wrapped instance and returns this for chaining, while getters read
         * that instance directly.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TrackRawProto, Builder> implements
                dranovel.proto.TrackRaw.TrackRawProtoOrBuilder {
            /**
             * The first mutating call replaces DEFAULT_INSTANCE with a private copy, so the shared
             * default is never changed through a builder.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated TrackRawEvent events = 1;</code>
             */
            public java.util.List<dranovel.proto.TrackRaw.TrackRawEvent> getEventsList() {
                // Wrapped read-only so callers cannot change the builder's list directly; later
                // builder calls may swap in a copied list, so the view is not a lasting snapshot.
                return java.util.Collections.unmodifiableList(
                        instance.getEventsList());
            }
            /**
             * <code>repeated TrackRawEvent events = 1;</code>
             */
            public int getEventsCount() {
                // Reads the wrapped instance; 0 for a new builder.
                return instance.getEventsCount();
            }/**
             * <code>repeated TrackRawEvent events = 1;</code>
             */
            public dranovel.proto.TrackRaw.TrackRawEvent getEvents(int index) {
                // Same bounds rule as the message's getEvents.
                return instance.getEvents(index);
            }
            /**
             * <code>repeated TrackRawEvent events = 1;</code>
             */
            public Builder setEvents(
                    int index, dranovel.proto.TrackRaw.TrackRawEvent value) {
                // copyOnWrite comes first so a message already returned by build() keeps its
                // events; only the builder's own copy changes.
                copyOnWrite();
                instance.setEvents(index, value);
                return this;
            }
            /**
             * <code>repeated TrackRawEvent events = 1;</code>
             */
            public Builder setEvents(
                    int index, dranovel.proto.TrackRaw.TrackRawEvent.Builder builderForValue) {
                // The element builder is built at this point; changes made to it afterwards are
                // not seen here.
                copyOnWrite();
                instance.setEvents(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated TrackRawEvent events = 1;</code>
             */
            public Builder addEvents(dranovel.proto.TrackRaw.TrackRawEvent value) {
                // A null value throws inside the private setter after copyOnWrite, leaving the
                // list as it was.
                copyOnWrite();
                instance.addEvents(value);
                return this;
            }
            /**
             * <code>repeated TrackRawEvent events = 1;</code>
             */
            public Builder addEvents(
                    int index, dranovel.proto.TrackRaw.TrackRawEvent value) {
                // index may range from 0 to getEventsCount(); anything larger throws.
                copyOnWrite();
                instance.addEvents(index, value);
                return this;
            }
            /**
             * <code>repeated TrackRawEvent events = 1;</code>
             */
            public Builder addEvents(
                    dranovel.proto.TrackRaw.TrackRawEvent.Builder builderForValue) {
                copyOnWrite();
                // Snapshot of the element builder, appended at the end.
                instance.addEvents(builderForValue);
                return this;
            }
            /**
             * <code>repeated TrackRawEvent events = 1;</code>
             */
            public Builder addEvents(
                    int index, dranovel.proto.TrackRaw.TrackRawEvent.Builder builderForValue) {
                copyOnWrite();
                // Snapshot of the element builder, inserted before index.
                instance.addEvents(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated TrackRawEvent events = 1;</code>
             */
            public Builder addAllEvents(
                    java.lang.Iterable<? extends dranovel.proto.TrackRaw.TrackRawEvent> values) {
                // Adds the values in their iteration order after any existing events.
                copyOnWrite();
                instance.addAllEvents(values);
                return this;
            }
            /**
             * <code>repeated TrackRawEvent events = 1;</code>
             */
            public Builder clearEvents() {
                // Resets to the shared empty list; the next add will copy it before changing it.
                copyOnWrite();
                instance.clearEvents();
                return this;
            }
            /**
             * <code>repeated TrackRawEvent events = 1;</code>
             */
            public Builder removeEvents(int index) {
                // Later events shift down by one.
                copyOnWrite();
                instance.removeEvents(index);
                return this;
            }

            /**
             * <code>string email = 2;</code>
             * @return The email.
             */
            @java.lang.Override
            public java.lang.String getEmail() {
                // Never null; "" when unset.
                return instance.getEmail();
            }
            /**
             * <code>string email = 2;</code>
             * @return The bytes for email.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getEmailBytes() {
                // Encodes the current string; a new ByteString each call.
                return instance.getEmailBytes();
            }
            /**
             * <code>string email = 2;</code>
             * @param value The email to set.
             * @return This builder for chaining.
             */
            public Builder setEmail(
                    java.lang.String value) {
                // Null throws NullPointerException inside the private setter.
                copyOnWrite();
                instance.setEmail(value);
                return this;
            }
            /**
             * <code>string email = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearEmail() {
                // Same as setting "", which drops field 2 from the output.
                copyOnWrite();
                instance.clearEmail();
                return this;
            }
            /**
             * <code>string email = 2;</code>
             * @param value The bytes for email to set.
             * @return This builder for chaining.
             */
            public Builder setEmailBytes(
                    com.google.protobuf.ByteString value) {
                // If the bytes are not valid UTF-8 the private setter throws after copyOnWrite has
                // run; the copy is made but the field keeps its old value.
                copyOnWrite();
                instance.setEmailBytes(value);
                return this;
            }

            /**
             * <code>string deviceModel = 3;</code>
             * @return The deviceModel.
             */
            @java.lang.Override
            public java.lang.String getDeviceModel() {
                // "" when unset.
                return instance.getDeviceModel();
            }
            /**
             * <code>string deviceModel = 3;</code>
             * @return The bytes for deviceModel.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getDeviceModelBytes() {
                return instance.getDeviceModelBytes();
            }
            /**
             * <code>string deviceModel = 3;</code>
             * @param value The deviceModel to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceModel(
                    java.lang.String value) {
                // Rejects null the same way setEmail does.
                copyOnWrite();
                instance.setDeviceModel(value);
                return this;
            }
            /**
             * <code>string deviceModel = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearDeviceModel() {
                // Back to "", so field 3 is omitted.
                copyOnWrite();
                instance.clearDeviceModel();
                return this;
            }
            /**
             * <code>string deviceModel = 3;</code>
             * @param value The bytes for deviceModel to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceModelBytes(
                    com.google.protobuf.ByteString value) {
                // Same UTF-8 check and failure behaviour as setEmailBytes.
                copyOnWrite();
                instance.setDeviceModelBytes(value);
                return this;
            }

            /**
             * <code>string deviceManufacturer = 7;</code>
             * @return The deviceManufacturer.
             */
            @java.lang.Override
            public java.lang.String getDeviceManufacturer() {
                // "" when unset.
                return instance.getDeviceManufacturer();
            }
            /**
             * <code>string deviceManufacturer = 7;</code>
             * @return The bytes for deviceManufacturer.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getDeviceManufacturerBytes() {
                return instance.getDeviceManufacturerBytes();
            }
            /**
             * <code>string deviceManufacturer = 7;</code>
             * @param value The deviceManufacturer to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceManufacturer(
                    java.lang.String value) {
                // Null rejected with NullPointerException.
                copyOnWrite();
                instance.setDeviceManufacturer(value);
                return this;
            }
            /**
             * <code>string deviceManufacturer = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearDeviceManufacturer() {
                // Back to "" so field 7 is not written.
                copyOnWrite();
                instance.clearDeviceManufacturer();
                return this;
            }
            /**
             * <code>string deviceManufacturer = 7;</code>
             * @param value The bytes for deviceManufacturer to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceManufacturerBytes(
                    com.google.protobuf.ByteString value) {
                // UTF-8 checked before storing.
                copyOnWrite();
                instance.setDeviceManufacturerBytes(value);
                return this;
            }

            /**
             * <code>string os = 4;</code>
             * @return The os.
             */
            @java.lang.Override
            public java.lang.String getOs() {
                // "" when unset.
                return instance.getOs();
            }
            /**
             * <code>string os = 4;</code>
             * @return The bytes for os.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getOsBytes() {
                return instance.getOsBytes();
            }
            /**
             * <code>string os = 4;</code>
             * @param value The os to set.
             * @return This builder for chaining.
             */
            public Builder setOs(
                    java.lang.String value) {
                // Null rejected with NullPointerException.
                copyOnWrite();
                instance.setOs(value);
                return this;
            }
            /**
             * <code>string os = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearOs() {
                // Back to "", so field 4 is omitted.
                copyOnWrite();
                instance.clearOs();
                return this;
            }
            /**
             * <code>string os = 4;</code>
             * @param value The bytes for os to set.
             * @return This builder for chaining.
             */
            public Builder setOsBytes(
                    com.google.protobuf.ByteString value) {
                // UTF-8 checked before storing.
                copyOnWrite();
                instance.setOsBytes(value);
                return this;
            }

            /**
             * <code>bool hasAltimeter = 5;</code>
             * @return The hasAltimeter.
             */
            @java.lang.Override
            public boolean getHasAltimeter() {
                // false when unset or never set.
                return instance.getHasAltimeter();
            }
            /**
             * <code>bool hasAltimeter = 5;</code>
             * @param value The hasAltimeter to set.
             * @return This builder for chaining.
             */
            public Builder setHasAltimeter(boolean value) {
                // Passing false is encoded the same as clearing.
                copyOnWrite();
                instance.setHasAltimeter(value);
                return this;
            }
            /**
             * <code>bool hasAltimeter = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearHasAltimeter() {
                // Back to false, the unset state.
                copyOnWrite();
                instance.clearHasAltimeter();
                return this;
            }

            /**
             * <code>bool hasMagnetometer = 6;</code>
             * @return The hasMagnetometer.
             */
            @java.lang.Override
            public boolean getHasMagnetometer() {
                // false when unset.
                return instance.getHasMagnetometer();
            }
            /**
             * <code>bool hasMagnetometer = 6;</code>
             * @param value The hasMagnetometer to set.
             * @return This builder for chaining.
             */
            public Builder setHasMagnetometer(boolean value) {
                // Passing false drops field 6 from the output.
                copyOnWrite();
                instance.setHasMagnetometer(value);
                return this;
            }
            /**
             * <code>bool hasMagnetometer = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearHasMagnetometer() {
                // Back to false, the unset state.
                copyOnWrite();
                instance.clearHasMagnetometer();
                return this;
            }
        }
        /**
         * Single entry point the GeneratedMessageLite base uses for per-type work: making
         * instances and builders, freezing, visiting fields for merge or comparison, decoding a
         * stream, and handing out the default instance and parser. An operation with no case
         * throws UnsupportedOperationException at the end.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh mutable instance with empty strings, the shared empty list and false
                    // flags.
                    return new TrackRawProto();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only the list needs freezing: strings are immutable and booleans are plain
                    // values.
                    events_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    // Wraps DEFAULT_INSTANCE; a copy is made at the first write.
                    return new Builder();
                }
                // Walks every field pair with one visitor. With the merge visitor, other's
                // non-empty strings and true flags replace this one's and other's events are
                // appended; other visitors use the same walk to compare. Example: {email "a",
                // events [e1]} merged with {os "x", events [e2]} gives {email "a", os "x", events
                // [e1, e2]}.
                case VISIT: {
                    com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                    TrackRawProto other = (TrackRawProto) arg1;
                    events_ = visitor.visitList(events_, other.events_);
                    // Empty counts as unset on both sides, so merging an empty email never erases
                    // a set one.
                    email_ = visitor.visitString(!email_.isEmpty(), email_,
                            !other.email_.isEmpty(), other.email_);
                    deviceModel_ = visitor.visitString(!deviceModel_.isEmpty(), deviceModel_,
                            !other.deviceModel_.isEmpty(), other.deviceModel_);
                    deviceManufacturer_ = visitor.visitString(!deviceManufacturer_.isEmpty(), deviceManufacturer_,
                            !other.deviceManufacturer_.isEmpty(), other.deviceManufacturer_);
                    os_ = visitor.visitString(!os_.isEmpty(), os_,
                            !other.os_.isEmpty(), other.os_);
                    // Because false counts as unset, a merge can turn a flag on but never back
                    // off.
                    hasAltimeter_ = visitor.visitBoolean(hasAltimeter_ != false, hasAltimeter_,
                            other.hasAltimeter_ != false, other.hasAltimeter_);
                    hasMagnetometer_ = visitor.visitBoolean(hasMagnetometer_ != false, hasMagnetometer_,
                            other.hasMagnetometer_ != false, other.hasMagnetometer_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Decodes fields into this instance until a zero tag; arg0 is the input and arg1
                // the registry. A repeated scalar tag keeps the last value read, while each events
                // record is appended. Unknown tags are skipped and not kept, so re-encoding drops
                // them.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // readTag returns 0 at the end of input, which ends the loop through
                            // case 0.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // Same copy-before-add rule as ensureEventsIsMutable; a fresh
                                    // instance still holds the shared empty list here.
                                    if (!events_.isModifiable()) {
                                        events_ =
                                                com.google.protobuf.GeneratedMessageLite.mutableCopy(events_);
                                    }
                                    // readMessage reads a length prefix, parses exactly that many
                                    // bytes into a new TrackRawEvent with its parser, and the
                                    // result is appended in wire order.
                                    events_.add(
                                            input.readMessage(dranovel.proto.TrackRaw.TrackRawEvent.parser(), extensionRegistry));
                                    break;
                                }
                                case 18: {
                                    // readStringRequireUtf8 throws InvalidProtocolBufferException
                                    // on invalid UTF-8, which ends the parse.
                                    email_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 26: {
                                    deviceModel_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 34: {
                                    os_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 40: {
                                    // readBool treats any nonzero varint as true, so a value of 2
                                    // reads as true.
                                    hasAltimeter_ = input.readBool();
                                    break;
                                }
                                case 48: {
                                    hasMagnetometer_ = input.readBool();
                                    break;
                                }
                                case 58: {
                                    // Field 7 can appear anywhere in the input; each tag is
                                    // matched on its own, so position does not matter.
                                    deviceManufacturer_ = input.readStringRequireUtf8();
                                    break;
                                }
                                default: {
                                    // skipField consumes the unknown field's data and returns
                                    // false only for an end-group tag, which also stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the error is wrapped in
                        // RuntimeException; setUnfinishedMessage attaches this partly filled
                        // instance to it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Any other IOException is first turned into
                        // InvalidProtocolBufferException with the same message, so both paths
                        // carry one exception type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // After a parse the decoded data lives in this instance; what falls through to
                    // here only returns the default instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the volatile read skips the lock once PARSER is set,
                    // and the second read inside the lock stops two threads from each installing
                    // their own parser.
                    com.google.protobuf.Parser<TrackRawProto> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackRawProto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                // DefaultInstanceBasedParser makes new instances from
                                // DEFAULT_INSTANCE and fills them through MERGE_FROM_STREAM.
                                parser =
                                        new DefaultInstanceBasedParser<TrackRawProto>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Reached for any operation without a case above.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared all-defaults message: clear methods read their defaults from it,
         * getDefaultInstance returns it, and parsers and builders start from it.
         */
        private static final TrackRawProto DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TrackRawProto();
            // Freezing runs MAKE_IMMUTABLE, so the empty list in the shared default cannot be
            // added to.
            DEFAULT_INSTANCE.makeImmutable();
        }


        /**
         * Returns the same object on every call.
         */
        public static TrackRawProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so a parser stored under the lock is seen fully built by threads that read it
         * without the lock; null until the first GET_PARSER.
         */
        private static volatile com.google.protobuf.Parser<TrackRawProto> PARSER;

        public static com.google.protobuf.Parser<TrackRawProto> parser() {
            // getParserForType goes through GET_PARSER and creates the parser on first use.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by TrackRawProto and its Builder, so code that only reads can take
     * either.
     */
    public interface TrackRawProtoOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        java.util.List<dranovel.proto.TrackRaw.TrackRawEvent>
        getEventsList();
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        dranovel.proto.TrackRaw.TrackRawEvent getEvents(int index);
        /**
         * <code>repeated TrackRawEvent events = 1;</code>
         */
        int getEventsCount();

        /**
         * <code>string email = 2;</code>
         * @return The email.
         */
        java.lang.String getEmail();
        /**
         * <code>string email = 2;</code>
         * @return The bytes for email.
         */
        com.google.protobuf.ByteString
        getEmailBytes();

        /**
         * <code>string deviceModel = 3;</code>
         * @return The deviceModel.
         */
        java.lang.String getDeviceModel();
        /**
         * <code>string deviceModel = 3;</code>
         * @return The bytes for deviceModel.
         */
        com.google.protobuf.ByteString
        getDeviceModelBytes();

        /**
         * <code>string deviceManufacturer = 7;</code>
         * @return The deviceManufacturer.
         */
        java.lang.String getDeviceManufacturer();
        /**
         * <code>string deviceManufacturer = 7;</code>
         * @return The bytes for deviceManufacturer.
         */
        com.google.protobuf.ByteString
        getDeviceManufacturerBytes();

        /**
         * <code>string os = 4;</code>
         * @return The os.
         */
        java.lang.String getOs();
        /**
         * <code>string os = 4;</code>
         * @return The bytes for os.
         */
        com.google.protobuf.ByteString
        getOsBytes();

        /**
         * <code>bool hasAltimeter = 5;</code>
         * @return The hasAltimeter.
         */
        boolean getHasAltimeter();

        /**
         * <code>bool hasMagnetometer = 6;</code>
         * @return The hasMagnetometer.
         */
        boolean getHasMagnetometer();
    }

    /**
     * One recorded event: a type number and up to three nested readings. Nothing here ties the
     * type to which reading is set; any mix of the three may be present, and hasAltitudeEvent and
     * its siblings tell which.
     */
    public  static final class TrackRawEvent extends
            com.google.protobuf.GeneratedMessageLite<
                    TrackRawEvent, TrackRawEvent.Builder> implements
            TrackRawEventOrBuilder {
        /**
         * type_ starts at 0, MEASUREMENT_ALTITUDE, and each reading at null, meaning not set.
         */
        private TrackRawEvent() {
        }
        /**
         * Maps type numbers 0, 1 and 2 to the three measurement kinds; UNRECOGNIZED stands for any
         * other number kept in type_.
         */
        public enum EventType
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>MEASUREMENT_ALTITUDE = 0;</code>
             */
            MEASUREMENT_ALTITUDE(0),
            /**
             * <code>MEASUREMENT_GPS = 1;</code>
             */
            MEASUREMENT_GPS(1),
            /**
             * <code>MEASUREMENT_MOTION = 2;</code>
             */
            MEASUREMENT_MOTION(2),
            /**
             * -1 never collides with a listed number; getType returns this constant for numbers
             * forNumber does not know, such as 7.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>MEASUREMENT_ALTITUDE = 0;</code>
             */
            public static final int MEASUREMENT_ALTITUDE_VALUE = 0;
            /**
             * <code>MEASUREMENT_GPS = 1;</code>
             */
            public static final int MEASUREMENT_GPS_VALUE = 1;
            /**
             * <code>MEASUREMENT_MOTION = 2;</code>
             */
            public static final int MEASUREMENT_MOTION_VALUE = 2;


            /**
             * Returns the constructor argument, which is -1 for UNRECOGNIZED; forNumber maps that
             * back to null.
             */
            @java.lang.Override
            public final int getNumber() {
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static EventType valueOf(int value) {
                // Delegates, so it also returns null for unknown numbers.
                return forNumber(value);
            }

            /**
             * Returns null, not UNRECOGNIZED, for an unknown number; getType does that
             * substitution for callers that need a non-null value.
             */
            public static EventType forNumber(int value) {
                switch (value) {
                    case 0: return MEASUREMENT_ALTITUDE;
                    case 1: return MEASUREMENT_GPS;
                    case 2: return MEASUREMENT_MOTION;
                    // Example: forNumber(3) and forNumber(-1) both land here and return null.
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<EventType>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Lets library code turn numbers into constants through forNumber; it shares
             * forNumber's null for unknown numbers.
             */
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    EventType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<EventType>() {
                        @java.lang.Override
                        public EventType findValueByNumber(int number) {
                            return EventType.forNumber(number);
                        }
                    };


            /**
             * Fixed per constant by the constructor and returned by getNumber.
             */
            private final int value;

            private EventType(int value) {
                this.value = value;
            }
        }

        /**
         * Read back under tag 8, which is (1 << 3) | 0 for a varint.
         */
        public static final int TYPE_FIELD_NUMBER = 1;
        /**
         * Holds the raw number rather than the enum, so an unknown number read from input is kept
         * and written back unchanged.
         */
        private int type_;
        /**
         * <code>TrackRawEvent.EventType type = 1;</code>
         * @return The enum numeric value on the wire for type.
         */
        @java.lang.Override
        public int getTypeValue() {
            // Raw number, for example 7, where getType would give UNRECOGNIZED.
            return type_;
        }
        /**
         * <code>TrackRawEvent.EventType type = 1;</code>
         * @return The type.
         */
        @java.lang.Override
        public EventType getType() {
            EventType result = EventType.forNumber(type_);
            // forNumber(7) is null, turned into UNRECOGNIZED here so getType never returns null.
            return result == null ? EventType.UNRECOGNIZED : result;
        }
        /**
         * <code>TrackRawEvent.EventType type = 1;</code>
         * @param value The enum numeric value on the wire for type to set.
         */
        private void setTypeValue(int value) {
            // Stores any int without checking it against EventType; 7 is kept and written as-is.
            type_ = value;
        }
        /**
         * <code>TrackRawEvent.EventType type = 1;</code>
         * @param value The type to set.
         */
        private void setType(EventType value) {
            // A null value throws NullPointerException on getNumber; UNRECOGNIZED stores -1.
            type_ = value.getNumber();

        }
        /**
         * <code>TrackRawEvent.EventType type = 1;</code>
         */
        private void clearType() {

            // 0 is MEASUREMENT_ALTITUDE, which writeTo treats as unset and omits.
            type_ = 0;
        }

        /**
         * Read back under tag 18, which is (2 << 3) | 2.
         */
        public static final int ALTITUDEEVENT_FIELD_NUMBER = 2;
        /**
         * null means absent; hasAltitudeEvent tests exactly that, and the getter substitutes the
         * default instance.
         */
        private dranovel.proto.TrackRaw.TrackRawEventAltitude altitudeEvent_;
        /**
         * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
         */
        @java.lang.Override
        public boolean hasAltitudeEvent() {
            return altitudeEvent_ != null;
        }
        /**
         * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
         */
        @java.lang.Override
        public dranovel.proto.TrackRaw.TrackRawEventAltitude getAltitudeEvent() {
            // Never returns null: an absent reading yields the all-zero default instance, so only
            // hasAltitudeEvent tells absent from all zeros.
            return altitudeEvent_ == null ? dranovel.proto.TrackRaw.TrackRawEventAltitude.getDefaultInstance() : altitudeEvent_;
        }
        /**
         * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
         */
        private void setAltitudeEvent(dranovel.proto.TrackRaw.TrackRawEventAltitude value) {
            // getClass throws NullPointerException for null; removing the reading goes through
            // clearAltitudeEvent instead.
            value.getClass();
            altitudeEvent_ = value;
        }
        /**
         * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
         */
        private void setAltitudeEvent(
                dranovel.proto.TrackRaw.TrackRawEventAltitude.Builder builderForValue) {
            // build() takes a snapshot; later changes to that builder do not reach this event.
            altitudeEvent_ = builderForValue.build();
        }
        /**
         * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
         */
        private void mergeAltitudeEvent(dranovel.proto.TrackRaw.TrackRawEventAltitude value) {
            // Merges field by field only when a non-default reading is already stored:
            // newBuilder(current).mergeFrom(value) lets value's nonzero doubles replace current
            // ones and keeps the rest. Otherwise value replaces the field. Example: {pressure
            // 1000} merged with {altitude 30} gives {pressure 1000, altitude 30}.
            if (altitudeEvent_ != null &&
                    altitudeEvent_ != dranovel.proto.TrackRaw.TrackRawEventAltitude.getDefaultInstance()) {
                altitudeEvent_ =
                        dranovel.proto.TrackRaw.TrackRawEventAltitude.newBuilder(altitudeEvent_).mergeFrom(value).buildPartial();
            } else {
                // Nothing to combine with, so value is stored as given.
                altitudeEvent_ = value;
            }
        }
        /**
         * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
         */
        private void clearAltitudeEvent() {  altitudeEvent_ = null;
        }

        /**
         * Read back under tag 26, which is (3 << 3) | 2.
         */
        public static final int GPSEVENT_FIELD_NUMBER = 3;
        /**
         * null means absent, as for altitudeEvent_.
         */
        private dranovel.proto.TrackRaw.TrackRawEventGPS gpsEvent_;
        /**
         * <code>TrackRawEventGPS gpsEvent = 3;</code>
         */
        @java.lang.Override
        public boolean hasGpsEvent() {
            return gpsEvent_ != null;
        }
        /**
         * <code>TrackRawEventGPS gpsEvent = 3;</code>
         */
        @java.lang.Override
        public dranovel.proto.TrackRaw.TrackRawEventGPS getGpsEvent() {
            // An absent reading yields the all-zero default; hasGpsEvent tells the two apart.
            return gpsEvent_ == null ? dranovel.proto.TrackRaw.TrackRawEventGPS.getDefaultInstance() : gpsEvent_;
        }
        /**
         * <code>TrackRawEventGPS gpsEvent = 3;</code>
         */
        private void setGpsEvent(dranovel.proto.TrackRaw.TrackRawEventGPS value) {
            // Null throws NullPointerException here, before the field changes.
            value.getClass();
            gpsEvent_ = value;
        }
        /**
         * <code>TrackRawEventGPS gpsEvent = 3;</code>
         */
        private void setGpsEvent(
                dranovel.proto.TrackRaw.TrackRawEventGPS.Builder builderForValue) {
            // Snapshot of the builder's state at this call.
            gpsEvent_ = builderForValue.build();
        }
        /**
         * <code>TrackRawEventGPS gpsEvent = 3;</code>
         */
        private void mergeGpsEvent(dranovel.proto.TrackRaw.TrackRawEventGPS value) {
            // Same merge rule as mergeAltitudeEvent. Example: stored {lat 52.5, lon 13.4} merged
            // with {speed 3} gives all three fields; merged with {lat 0} keeps 52.5, since 0
            // counts as unset.
            if (gpsEvent_ != null &&
                    gpsEvent_ != dranovel.proto.TrackRaw.TrackRawEventGPS.getDefaultInstance()) {
                gpsEvent_ =
                        dranovel.proto.TrackRaw.TrackRawEventGPS.newBuilder(gpsEvent_).mergeFrom(value).buildPartial();
            } else {
                gpsEvent_ = value;
            }
        }
        /**
         * <code>TrackRawEventGPS gpsEvent = 3;</code>
         */
        private void clearGpsEvent() {  gpsEvent_ = null;
        }

        /**
         * Read back under tag 34, which is (4 << 3) | 2.
         */
        public static final int MOTIONEVENT_FIELD_NUMBER = 4;
        /**
         * null means absent.
         */
        private dranovel.proto.TrackRaw.TrackRawEventMotion motionEvent_;
        /**
         * <code>TrackRawEventMotion motionEvent = 4;</code>
         */
        @java.lang.Override
        public boolean hasMotionEvent() {
            return motionEvent_ != null;
        }
        /**
         * <code>TrackRawEventMotion motionEvent = 4;</code>
         */
        @java.lang.Override
        public dranovel.proto.TrackRaw.TrackRawEventMotion getMotionEvent() {
            // All-zero default when absent; hasMotionEvent tells the two apart.
            return motionEvent_ == null ? dranovel.proto.TrackRaw.TrackRawEventMotion.getDefaultInstance() : motionEvent_;
        }
        /**
         * <code>TrackRawEventMotion motionEvent = 4;</code>
         */
        private void setMotionEvent(dranovel.proto.TrackRaw.TrackRawEventMotion value) {
            value.getClass();
            motionEvent_ = value;
        }
        /**
         * <code>TrackRawEventMotion motionEvent = 4;</code>
         */
        private void setMotionEvent(
                dranovel.proto.TrackRaw.TrackRawEventMotion.Builder builderForValue) {
            // Snapshot of the builder at this call.
            motionEvent_ = builderForValue.build();
        }
        /**
         * <code>TrackRawEventMotion motionEvent = 4;</code>
         */
        private void mergeMotionEvent(dranovel.proto.TrackRaw.TrackRawEventMotion value) {
            // Same merge rule as the other readings: a stored non-default reading is combined
            // field by field, otherwise value replaces it.
            if (motionEvent_ != null &&
                    motionEvent_ != dranovel.proto.TrackRaw.TrackRawEventMotion.getDefaultInstance()) {
                motionEvent_ =
                        dranovel.proto.TrackRaw.TrackRawEventMotion.newBuilder(motionEvent_).mergeFrom(value).buildPartial();
            } else {
                motionEvent_ = value;
            }
        }
        /**
         * <code>TrackRawEventMotion motionEvent = 4;</code>
         */
        private void clearMotionEvent() {  motionEvent_ = null;
        }

        /**
         * Writes type only when it is not 0 and each reading only when its reference is non-null,
         * in field order. A reading that is set but all zeros is still written as a tag and a zero
         * length, so its presence survives a round trip.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // MEASUREMENT_ALTITUDE is 0, so an altitude-typed event writes no type field and reads
            // back as 0 anyway.
            if (type_ != EventType.MEASUREMENT_ALTITUDE.getNumber()) {
                output.writeEnum(1, type_);
            }
            if (altitudeEvent_ != null) {
                output.writeMessage(2, getAltitudeEvent());
            }
            if (gpsEvent_ != null) {
                output.writeMessage(3, getGpsEvent());
            }
            if (motionEvent_ != null) {
                output.writeMessage(4, getMotionEvent());
            }
        }

        /**
         * Example: type 1 costs 2 bytes, and a GPS reading with only lat set costs 1 tag + 1
         * length + 9 = 11, so 13 in all; the cached value is reused afterwards.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Enum sizes are varints, so -1 from setType(UNRECOGNIZED) takes 10 bytes plus the
            // tag.
            if (type_ != EventType.MEASUREMENT_ALTITUDE.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(1, type_);
            }
            if (altitudeEvent_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, getAltitudeEvent());
            }
            if (gpsEvent_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(3, getGpsEvent());
            }
            if (motionEvent_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(4, getMotionEvent());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one event by itself; inside a track, events are read through TrackRawProto's
         * stream loop instead.
         */
        public static TrackRawEvent parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackRawEvent parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Byte-array form; the whole array is one event.
         */
        public static TrackRawEvent parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackRawEvent parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as one event; two encodings back to back merge their
         * readings field by field.
         */
        public static TrackRawEvent parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackRawEvent parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read, so several events can share a stream; null at end of stream.
         */
        public static TrackRawEvent parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TrackRawEvent parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from the current position until a zero tag or the limit.
         */
        public static TrackRawEvent parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackRawEvent parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts on the frozen default and copies it at the first write.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges the prototype into a default-based builder, reproducing its type and readings.
         */
        public static Builder newBuilder(TrackRawEvent prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for TrackRawEvent; each mutator copies if needed, applies one private
         * setter and returns this.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TrackRawEvent, Builder> implements
                TrackRawEventOrBuilder {
            /**
             * Starts on DEFAULT_INSTANCE; the first write replaces it with a copy.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>TrackRawEvent.EventType type = 1;</code>
             * @return The enum numeric value on the wire for type.
             */
            @java.lang.Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }
            /**
             * <code>TrackRawEvent.EventType type = 1;</code>
             * @param value The enum numeric value on the wire for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeValue(int value) {
                // No range check, so numbers outside EventType are stored and later written.
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            /**
             * <code>TrackRawEvent.EventType type = 1;</code>
             * @return The type.
             */
            @java.lang.Override
            public EventType getType() {
                // UNRECOGNIZED for numbers outside EventType, never null.
                return instance.getType();
            }
            /**
             * <code>TrackRawEvent.EventType type = 1;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(EventType value) {
                // Null throws NullPointerException after copyOnWrite, leaving the type unchanged.
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>TrackRawEvent.EventType type = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
                // Back to 0, the unset value.
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
             */
            @java.lang.Override
            public boolean hasAltitudeEvent() {
                // true only once a reading has been set or merged.
                return instance.hasAltitudeEvent();
            }
            /**
             * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
             */
            @java.lang.Override
            public dranovel.proto.TrackRaw.TrackRawEventAltitude getAltitudeEvent() {
                // All-zero default when none is set.
                return instance.getAltitudeEvent();
            }
            /**
             * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
             */
            public Builder setAltitudeEvent(dranovel.proto.TrackRaw.TrackRawEventAltitude value) {
                // Replaces any stored reading; null throws.
                copyOnWrite();
                instance.setAltitudeEvent(value);
                return this;
            }
            /**
             * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
             */
            public Builder setAltitudeEvent(
                    dranovel.proto.TrackRaw.TrackRawEventAltitude.Builder builderForValue) {
                // Stores a snapshot of the builder.
                copyOnWrite();
                instance.setAltitudeEvent(builderForValue);
                return this;
            }
            /**
             * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
             */
            public Builder mergeAltitudeEvent(dranovel.proto.TrackRaw.TrackRawEventAltitude value) {
                // Combines with a stored reading field by field, or stores value if none.
                copyOnWrite();
                instance.mergeAltitudeEvent(value);
                return this;
            }
            /**
             * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
             */
            public Builder clearAltitudeEvent() {
                // Back to null, so field 2 is not written.
                copyOnWrite();
                instance.clearAltitudeEvent();
                return this;
            }

            /**
             * <code>TrackRawEventGPS gpsEvent = 3;</code>
             */
            @java.lang.Override
            public boolean hasGpsEvent() {
                // true only once a GPS reading is set.
                return instance.hasGpsEvent();
            }
            /**
             * <code>TrackRawEventGPS gpsEvent = 3;</code>
             */
            @java.lang.Override
            public dranovel.proto.TrackRaw.TrackRawEventGPS getGpsEvent() {
                return instance.getGpsEvent();
            }
            /**
             * <code>TrackRawEventGPS gpsEvent = 3;</code>
             */
            public Builder setGpsEvent(dranovel.proto.TrackRaw.TrackRawEventGPS value) {
                // Replaces any stored GPS reading; null throws.
                copyOnWrite();
                instance.setGpsEvent(value);
                return this;
            }
            /**
             * <code>TrackRawEventGPS gpsEvent = 3;</code>
             */
            public Builder setGpsEvent(
                    dranovel.proto.TrackRaw.TrackRawEventGPS.Builder builderForValue) {
                copyOnWrite();
                instance.setGpsEvent(builderForValue);
                return this;
            }
            /**
             * <code>TrackRawEventGPS gpsEvent = 3;</code>
             */
            public Builder mergeGpsEvent(dranovel.proto.TrackRaw.TrackRawEventGPS value) {
                // Combines with a stored GPS reading, nonzero fields of value winning.
                copyOnWrite();
                instance.mergeGpsEvent(value);
                return this;
            }
            /**
             * <code>TrackRawEventGPS gpsEvent = 3;</code>
             */
            public Builder clearGpsEvent() {
                // Back to null, so field 3 is not written.
                copyOnWrite();
                instance.clearGpsEvent();
                return this;
            }

            /**
             * <code>TrackRawEventMotion motionEvent = 4;</code>
             */
            @java.lang.Override
            public boolean hasMotionEvent() {
                // true only once a motion reading is set.
                return instance.hasMotionEvent();
            }
            /**
             * <code>TrackRawEventMotion motionEvent = 4;</code>
             */
            @java.lang.Override
            public dranovel.proto.TrackRaw.TrackRawEventMotion getMotionEvent() {
                return instance.getMotionEvent();
            }
            /**
             * <code>TrackRawEventMotion motionEvent = 4;</code>
             */
            public Builder setMotionEvent(dranovel.proto.TrackRaw.TrackRawEventMotion value) {
                // Replaces any stored motion reading; null throws.
                copyOnWrite();
                instance.setMotionEvent(value);
                return this;
            }
            /**
             * <code>TrackRawEventMotion motionEvent = 4;</code>
             */
            public Builder setMotionEvent(
                    dranovel.proto.TrackRaw.TrackRawEventMotion.Builder builderForValue) {
                copyOnWrite();
                instance.setMotionEvent(builderForValue);
                return this;
            }
            /**
             * <code>TrackRawEventMotion motionEvent = 4;</code>
             */
            public Builder mergeMotionEvent(dranovel.proto.TrackRaw.TrackRawEventMotion value) {
                // Combines with a stored motion reading, nonzero fields of value winning.
                copyOnWrite();
                instance.mergeMotionEvent(value);
                return this;
            }
            /**
             * <code>TrackRawEventMotion motionEvent = 4;</code>
             */
            public Builder clearMotionEvent() {
                // Back to null, so field 4 is not written.
                copyOnWrite();
                instance.clearMotionEvent();
                return this;
            }
        }
        /**
         * Per-type operations for TrackRawEvent, dispatched by the base class just as for
         * TrackRawProto; here the stream branch merges repeated readings rather than replacing
         * them.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh instance with type 0 and no readings.
                    return new TrackRawEvent();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: there are no list fields here, only a number and message
                    // references.
                    return null;
                }
                case NEW_BUILDER: {
                    // Wraps DEFAULT_INSTANCE until the first write.
                    return new Builder();
                }
                case VISIT: {
                    com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                    TrackRawEvent other = (TrackRawEvent) arg1;
                    // 0 counts as unset, so merging a type-0 event keeps this event's type, while
                    // any nonzero type in other wins.
                    type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
                    // With the merge visitor, a reading set on both sides is merged field by field
                    // and one set only on other is taken as is.
                    altitudeEvent_ = visitor.visitMessage(altitudeEvent_, other.altitudeEvent_);
                    gpsEvent_ = visitor.visitMessage(gpsEvent_, other.gpsEvent_);
                    motionEvent_ = visitor.visitMessage(motionEvent_, other.motionEvent_);
                    return this;
                }
                // Decodes tags until 0. Unlike scalar fields, which keep the last value read, a
                // reading seen twice is merged rather than replaced.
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
                                case 8: {
                                    // Unknown numbers are kept as read and show up in getType as
                                    // UNRECOGNIZED.
                                    type_ = input.readEnum();
                                    break;
                                }
                                case 18: {
                                    // If the reading appears again, the earlier value becomes a
                                    // builder, the new bytes are parsed alone, then merged in, so
                                    // fields from both occurrences combine and later nonzero
                                    // values win. First {pressure 1000} then {altitude 30} yields
                                    // {pressure 1000, altitude 30}.
                                    dranovel.proto.TrackRaw.TrackRawEventAltitude.Builder subBuilder = null;
                                    if (altitudeEvent_ != null) {
                                        subBuilder = altitudeEvent_.toBuilder();
                                    }
                                    // readMessage reads a length prefix and parses exactly that
                                    // many bytes.
                                    altitudeEvent_ = input.readMessage(
                                            dranovel.proto.TrackRaw.TrackRawEventAltitude.parser(), extensionRegistry);
                                    // buildPartial keeps the merged result without running
                                    // initialization checks.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(altitudeEvent_);
                                        altitudeEvent_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 26: {
                                    // Same merge-on-repeat handling as the altitude reading.
                                    dranovel.proto.TrackRaw.TrackRawEventGPS.Builder subBuilder = null;
                                    if (gpsEvent_ != null) {
                                        subBuilder = gpsEvent_.toBuilder();
                                    }
                                    gpsEvent_ = input.readMessage(
                                            dranovel.proto.TrackRaw.TrackRawEventGPS.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(gpsEvent_);
                                        gpsEvent_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 34: {
                                    // Same merge-on-repeat handling for the motion reading.
                                    dranovel.proto.TrackRaw.TrackRawEventMotion.Builder subBuilder = null;
                                    if (motionEvent_ != null) {
                                        subBuilder = motionEvent_.toBuilder();
                                    }
                                    motionEvent_ = input.readMessage(
                                            dranovel.proto.TrackRaw.TrackRawEventMotion.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(motionEvent_);
                                        motionEvent_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                default: {
                                    // Unknown tags are consumed and dropped; an end-group tag
                                    // stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the partly
                        // filled event travels with the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Other IO failures become InvalidProtocolBufferException first.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Decoded data is already in this instance; the fall-through return is the
                    // default instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same double-checked locking on the volatile PARSER as in TrackRawProto.
                    com.google.protobuf.Parser<TrackRawEvent> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackRawEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TrackRawEvent>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Any operation without a case ends here.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared all-defaults event: type 0 and no readings.
         */
        private static final TrackRawEvent DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TrackRawEvent();
            // MAKE_IMMUTABLE has no work here, so freezing leaves the fields as they are.
            DEFAULT_INSTANCE.makeImmutable();
        }


        /**
         * Same object every call.
         */
        public static TrackRawEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so the lock-free read sees a fully built parser; null until first requested.
         */
        private static volatile com.google.protobuf.Parser<TrackRawEvent> PARSER;

        public static com.google.protobuf.Parser<TrackRawEvent> parser() {
            // Creates the parser on first use through GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by TrackRawEvent and its Builder.
     */
    public interface TrackRawEventOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>TrackRawEvent.EventType type = 1;</code>
         * @return The enum numeric value on the wire for type.
         */
        int getTypeValue();
        /**
         * <code>TrackRawEvent.EventType type = 1;</code>
         * @return The type.
         */
        dranovel.proto.TrackRaw.TrackRawEvent.EventType getType();

        /**
         * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
         */
        boolean hasAltitudeEvent();
        /**
         * <code>TrackRawEventAltitude altitudeEvent = 2;</code>
         */
        dranovel.proto.TrackRaw.TrackRawEventAltitude getAltitudeEvent();

        /**
         * <code>TrackRawEventGPS gpsEvent = 3;</code>
         */
        boolean hasGpsEvent();
        /**
         * <code>TrackRawEventGPS gpsEvent = 3;</code>
         */
        dranovel.proto.TrackRaw.TrackRawEventGPS getGpsEvent();

        /**
         * <code>TrackRawEventMotion motionEvent = 4;</code>
         */
        boolean hasMotionEvent();
        /**
         * <code>TrackRawEventMotion motionEvent = 4;</code>
         */
        dranovel.proto.TrackRaw.TrackRawEventMotion getMotionEvent();
    }

    /**
     * Motion reading of 18 doubles: eventDate, three-axis acceleration, gravity, rotation rate and
     * magnetic field, a magnetic-field accuracy, and a four-part attitude. Each field defaults to
     * 0, and 0 counts as unset: it is not written and cannot override a value in a merge.
     */
    public  static final class TrackRawEventMotion extends
            com.google.protobuf.GeneratedMessageLite<
                    TrackRawEventMotion, TrackRawEventMotion.Builder> implements
            TrackRawEventMotionOrBuilder {
        /**
         * All doubles start at 0.0 by Java default.
         */
        private TrackRawEventMotion() {
        }
        /**
         * Read back under tag 9, which is (1 << 3) | 1 for a fixed 64-bit value; a nonzero value
         * takes 9 bytes.
         */
        public static final int EVENTDATE_FIELD_NUMBER = 1;
        /**
         * An exact 0 is treated as unset, so a reading with eventDate 0 carries no field 1.
         */
        private double eventDate_;
        /**
         * <code>double eventDate = 1;</code>
         * @return The eventDate.
         */
        @java.lang.Override
        public double getEventDate() {
            return eventDate_;
        }
        /**
         * <code>double eventDate = 1;</code>
         * @param value The eventDate to set.
         */
        private void setEventDate(double value) {

            // Any double is stored, NaN included; -0.0 equals 0D in Java, so it is stored but not
            // written and reads back as 0.0.
            eventDate_ = value;
        }
        /**
         * <code>double eventDate = 1;</code>
         */
        private void clearEventDate() {

            // Back to 0, which drops field 1 from the output.
            eventDate_ = 0D;
        }

        /**
         * Tag 17, (2 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int ACCELERATION_X_FIELD_NUMBER = 2;
        private double accelerationX_;
        /**
         * <code>double acceleration_x = 2;</code>
         * @return The accelerationX.
         */
        @java.lang.Override
        public double getAccelerationX() {
            return accelerationX_;
        }
        /**
         * <code>double acceleration_x = 2;</code>
         * @param value The accelerationX to set.
         */
        private void setAccelerationX(double value) {

            accelerationX_ = value;
        }
        /**
         * <code>double acceleration_x = 2;</code>
         */
        private void clearAccelerationX() {

            accelerationX_ = 0D;
        }

        /**
         * Tag 25, (3 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int ACCELERATION_Y_FIELD_NUMBER = 3;
        private double accelerationY_;
        /**
         * <code>double acceleration_y = 3;</code>
         * @return The accelerationY.
         */
        @java.lang.Override
        public double getAccelerationY() {
            return accelerationY_;
        }
        /**
         * <code>double acceleration_y = 3;</code>
         * @param value The accelerationY to set.
         */
        private void setAccelerationY(double value) {

            accelerationY_ = value;
        }
        /**
         * <code>double acceleration_y = 3;</code>
         */
        private void clearAccelerationY() {

            accelerationY_ = 0D;
        }

        /**
         * Tag 33, (4 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int ACCELERATION_Z_FIELD_NUMBER = 4;
        private double accelerationZ_;
        /**
         * <code>double acceleration_z = 4;</code>
         * @return The accelerationZ.
         */
        @java.lang.Override
        public double getAccelerationZ() {
            return accelerationZ_;
        }
        /**
         * <code>double acceleration_z = 4;</code>
         * @param value The accelerationZ to set.
         */
        private void setAccelerationZ(double value) {

            accelerationZ_ = value;
        }
        /**
         * <code>double acceleration_z = 4;</code>
         */
        private void clearAccelerationZ() {

            accelerationZ_ = 0D;
        }

        /**
         * Tag 41, (5 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int GRAVITY_X_FIELD_NUMBER = 5;
        private double gravityX_;
        /**
         * <code>double gravity_x = 5;</code>
         * @return The gravityX.
         */
        @java.lang.Override
        public double getGravityX() {
            return gravityX_;
        }
        /**
         * <code>double gravity_x = 5;</code>
         * @param value The gravityX to set.
         */
        private void setGravityX(double value) {

            gravityX_ = value;
        }
        /**
         * <code>double gravity_x = 5;</code>
         */
        private void clearGravityX() {

            gravityX_ = 0D;
        }

        /**
         * Tag 49, (6 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int GRAVITY_Y_FIELD_NUMBER = 6;
        private double gravityY_;
        /**
         * <code>double gravity_y = 6;</code>
         * @return The gravityY.
         */
        @java.lang.Override
        public double getGravityY() {
            return gravityY_;
        }
        /**
         * <code>double gravity_y = 6;</code>
         * @param value The gravityY to set.
         */
        private void setGravityY(double value) {

            gravityY_ = value;
        }
        /**
         * <code>double gravity_y = 6;</code>
         */
        private void clearGravityY() {

            gravityY_ = 0D;
        }

        /**
         * Tag 57, (7 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int GRAVITY_Z_FIELD_NUMBER = 7;
        private double gravityZ_;
        /**
         * <code>double gravity_z = 7;</code>
         * @return The gravityZ.
         */
        @java.lang.Override
        public double getGravityZ() {
            return gravityZ_;
        }
        /**
         * <code>double gravity_z = 7;</code>
         * @param value The gravityZ to set.
         */
        private void setGravityZ(double value) {

            gravityZ_ = value;
        }
        /**
         * <code>double gravity_z = 7;</code>
         */
        private void clearGravityZ() {

            gravityZ_ = 0D;
        }

        /**
         * Tag 65, (8 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int ROTATIONRATE_X_FIELD_NUMBER = 8;
        private double rotationRateX_;
        /**
         * <code>double rotationRate_x = 8;</code>
         * @return The rotationRateX.
         */
        @java.lang.Override
        public double getRotationRateX() {
            return rotationRateX_;
        }
        /**
         * <code>double rotationRate_x = 8;</code>
         * @param value The rotationRateX to set.
         */
        private void setRotationRateX(double value) {

            rotationRateX_ = value;
        }
        /**
         * <code>double rotationRate_x = 8;</code>
         */
        private void clearRotationRateX() {

            rotationRateX_ = 0D;
        }

        /**
         * Tag 73, (9 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int ROTATIONRATE_Y_FIELD_NUMBER = 9;
        private double rotationRateY_;
        /**
         * <code>double rotationRate_y = 9;</code>
         * @return The rotationRateY.
         */
        @java.lang.Override
        public double getRotationRateY() {
            return rotationRateY_;
        }
        /**
         * <code>double rotationRate_y = 9;</code>
         * @param value The rotationRateY to set.
         */
        private void setRotationRateY(double value) {

            rotationRateY_ = value;
        }
        /**
         * <code>double rotationRate_y = 9;</code>
         */
        private void clearRotationRateY() {

            rotationRateY_ = 0D;
        }

        /**
         * Tag 81, (10 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int ROTATIONRATE_Z_FIELD_NUMBER = 10;
        private double rotationRateZ_;
        /**
         * <code>double rotationRate_z = 10;</code>
         * @return The rotationRateZ.
         */
        @java.lang.Override
        public double getRotationRateZ() {
            return rotationRateZ_;
        }
        /**
         * <code>double rotationRate_z = 10;</code>
         * @param value The rotationRateZ to set.
         */
        private void setRotationRateZ(double value) {

            rotationRateZ_ = value;
        }
        /**
         * <code>double rotationRate_z = 10;</code>
         */
        private void clearRotationRateZ() {

            rotationRateZ_ = 0D;
        }

        /**
         * Tag 89, (11 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int MAGNETICFIELD_X_FIELD_NUMBER = 11;
        private double magneticFieldX_;
        /**
         * <code>double magneticField_x = 11;</code>
         * @return The magneticFieldX.
         */
        @java.lang.Override
        public double getMagneticFieldX() {
            return magneticFieldX_;
        }
        /**
         * <code>double magneticField_x = 11;</code>
         * @param value The magneticFieldX to set.
         */
        private void setMagneticFieldX(double value) {

            magneticFieldX_ = value;
        }
        /**
         * <code>double magneticField_x = 11;</code>
         */
        private void clearMagneticFieldX() {

            magneticFieldX_ = 0D;
        }

        /**
         * Tag 97, (12 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int MAGNETICFIELD_Y_FIELD_NUMBER = 12;
        private double magneticFieldY_;
        /**
         * <code>double magneticField_y = 12;</code>
         * @return The magneticFieldY.
         */
        @java.lang.Override
        public double getMagneticFieldY() {
            return magneticFieldY_;
        }
        /**
         * <code>double magneticField_y = 12;</code>
         * @param value The magneticFieldY to set.
         */
        private void setMagneticFieldY(double value) {

            magneticFieldY_ = value;
        }
        /**
         * <code>double magneticField_y = 12;</code>
         */
        private void clearMagneticFieldY() {

            magneticFieldY_ = 0D;
        }

        /**
         * Tag 105, (13 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int MAGNETICFIELD_Z_FIELD_NUMBER = 13;
        private double magneticFieldZ_;
        /**
         * <code>double magneticField_z = 13;</code>
         * @return The magneticFieldZ.
         */
        @java.lang.Override
        public double getMagneticFieldZ() {
            return magneticFieldZ_;
        }
        /**
         * <code>double magneticField_z = 13;</code>
         * @param value The magneticFieldZ to set.
         */
        private void setMagneticFieldZ(double value) {

            magneticFieldZ_ = value;
        }
        /**
         * <code>double magneticField_z = 13;</code>
         */
        private void clearMagneticFieldZ() {

            magneticFieldZ_ = 0D;
        }

        /**
         * Tag 113, (14 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int MAGNETICFIELD_ACCURACY_FIELD_NUMBER = 14;
        /**
         * A single value rather than an axis; 0 is still read as unset.
         */
        private double magneticFieldAccuracy_;
        /**
         * <code>double magneticField_accuracy = 14;</code>
         * @return The magneticFieldAccuracy.
         */
        @java.lang.Override
        public double getMagneticFieldAccuracy() {
            return magneticFieldAccuracy_;
        }
        /**
         * <code>double magneticField_accuracy = 14;</code>
         * @param value The magneticFieldAccuracy to set.
         */
        private void setMagneticFieldAccuracy(double value) {

            magneticFieldAccuracy_ = value;
        }
        /**
         * <code>double magneticField_accuracy = 14;</code>
         */
        private void clearMagneticFieldAccuracy() {

            magneticFieldAccuracy_ = 0D;
        }

        /**
         * Tag 121, 15 × 8 + 1, the last tag that fits in one varint byte.
         */
        public static final int ATTITUDE_X_FIELD_NUMBER = 15;
        private double attitudeX_;
        /**
         * <code>double attitude_x = 15;</code>
         * @return The attitudeX.
         */
        @java.lang.Override
        public double getAttitudeX() {
            return attitudeX_;
        }
        /**
         * <code>double attitude_x = 15;</code>
         * @param value The attitudeX to set.
         */
        private void setAttitudeX(double value) {

            attitudeX_ = value;
        }
        /**
         * <code>double attitude_x = 15;</code>
         */
        private void clearAttitudeX() {

            attitudeX_ = 0D;
        }

        /**
         * Tag 129, 16 × 8 + 1, which exceeds 127 and so needs two varint bytes; the field takes 10
         * bytes when nonzero.
         */
        public static final int ATTITUDE_Y_FIELD_NUMBER = 16;
        private double attitudeY_;
        /**
         * <code>double attitude_y = 16;</code>
         * @return The attitudeY.
         */
        @java.lang.Override
        public double getAttitudeY() {
            return attitudeY_;
        }
        /**
         * <code>double attitude_y = 16;</code>
         * @param value The attitudeY to set.
         */
        private void setAttitudeY(double value) {

            attitudeY_ = value;
        }
        /**
         * <code>double attitude_y = 16;</code>
         */
        private void clearAttitudeY() {

            attitudeY_ = 0D;
        }

        /**
         * Tag 137, two varint bytes; 10 bytes in all when nonzero.
         */
        public static final int ATTITUDE_Z_FIELD_NUMBER = 17;
        private double attitudeZ_;
        /**
         * <code>double attitude_z = 17;</code>
         * @return The attitudeZ.
         */
        @java.lang.Override
        public double getAttitudeZ() {
            return attitudeZ_;
        }
        /**
         * <code>double attitude_z = 17;</code>
         * @param value The attitudeZ to set.
         */
        private void setAttitudeZ(double value) {

            attitudeZ_ = value;
        }
        /**
         * <code>double attitude_z = 17;</code>
         */
        private void clearAttitudeZ() {

            attitudeZ_ = 0D;
        }

        /**
         * Tag 145, two varint bytes; 10 bytes in all when nonzero.
         */
        public static final int ATTITUDE_W_FIELD_NUMBER = 18;
        private double attitudeW_;
        /**
         * <code>double attitude_w = 18;</code>
         * @return The attitudeW.
         */
        @java.lang.Override
        public double getAttitudeW() {
            return attitudeW_;
        }
        /**
         * <code>double attitude_w = 18;</code>
         * @param value The attitudeW to set.
         */
        private void setAttitudeW(double value) {

            attitudeW_ = value;
        }
        /**
         * <code>double attitude_w = 18;</code>
         */
        private void clearAttitudeW() {

            attitudeW_ = 0D;
        }

        /**
         * One check per field in field-number order. Since -0.0 == 0D is true in Java, a negative
         * zero is skipped, while NaN != 0D is true, so NaN is written.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (eventDate_ != 0D) {
                output.writeDouble(1, eventDate_);
            }
            if (accelerationX_ != 0D) {
                output.writeDouble(2, accelerationX_);
            }
            if (accelerationY_ != 0D) {
                output.writeDouble(3, accelerationY_);
            }
            if (accelerationZ_ != 0D) {
                output.writeDouble(4, accelerationZ_);
            }
            if (gravityX_ != 0D) {
                output.writeDouble(5, gravityX_);
            }
            if (gravityY_ != 0D) {
                output.writeDouble(6, gravityY_);
            }
            if (gravityZ_ != 0D) {
                output.writeDouble(7, gravityZ_);
            }
            if (rotationRateX_ != 0D) {
                output.writeDouble(8, rotationRateX_);
            }
            if (rotationRateY_ != 0D) {
                output.writeDouble(9, rotationRateY_);
            }
            if (rotationRateZ_ != 0D) {
                output.writeDouble(10, rotationRateZ_);
            }
            if (magneticFieldX_ != 0D) {
                output.writeDouble(11, magneticFieldX_);
            }
            if (magneticFieldY_ != 0D) {
                output.writeDouble(12, magneticFieldY_);
            }
            if (magneticFieldZ_ != 0D) {
                output.writeDouble(13, magneticFieldZ_);
            }
            if (magneticFieldAccuracy_ != 0D) {
                output.writeDouble(14, magneticFieldAccuracy_);
            }
            if (attitudeX_ != 0D) {
                output.writeDouble(15, attitudeX_);
            }
            // From field 16 on, each tag needs two bytes.
            if (attitudeY_ != 0D) {
                output.writeDouble(16, attitudeY_);
            }
            if (attitudeZ_ != 0D) {
                output.writeDouble(17, attitudeZ_);
            }
            if (attitudeW_ != 0D) {
                output.writeDouble(18, attitudeW_);
            }
        }

        /**
         * Each nonzero field from 1 to 15 adds 9 bytes and fields 16 to 18 add 10; all 18 set give
         * 15 × 9 + 3 × 10 = 165, and a reading with only eventDate set gives 9.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Cached value reused unchanged on later calls.
            if (size != -1) return size;

            size = 0;
            if (eventDate_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(1, eventDate_);
            }
            if (accelerationX_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(2, accelerationX_);
            }
            if (accelerationY_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(3, accelerationY_);
            }
            if (accelerationZ_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(4, accelerationZ_);
            }
            if (gravityX_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(5, gravityX_);
            }
            if (gravityY_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(6, gravityY_);
            }
            if (gravityZ_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(7, gravityZ_);
            }
            if (rotationRateX_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(8, rotationRateX_);
            }
            if (rotationRateY_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(9, rotationRateY_);
            }
            if (rotationRateZ_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(10, rotationRateZ_);
            }
            if (magneticFieldX_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(11, magneticFieldX_);
            }
            if (magneticFieldY_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(12, magneticFieldY_);
            }
            if (magneticFieldZ_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(13, magneticFieldZ_);
            }
            if (magneticFieldAccuracy_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(14, magneticFieldAccuracy_);
            }
            if (attitudeX_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(15, attitudeX_);
            }
            if (attitudeY_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(16, attitudeY_);
            }
            if (attitudeZ_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(17, attitudeZ_);
            }
            if (attitudeW_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(18, attitudeW_);
            }
            // Cached for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one motion reading by itself; malformed input throws
         * InvalidProtocolBufferException.
         */
        public static TrackRawEventMotion parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackRawEventMotion parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackRawEventMotion parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackRawEventMotion parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads to end of stream; back-to-back encodings merge, later nonzero values winning.
         */
        public static TrackRawEventMotion parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackRawEventMotion parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; null at end of stream.
         */
        public static TrackRawEventMotion parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TrackRawEventMotion parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads until a zero tag or the limit.
         */
        public static TrackRawEventMotion parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackRawEventMotion parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts on the frozen default.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Reproduces the prototype's nonzero fields; its zeros are already the default.
         */
        public static Builder newBuilder(TrackRawEventMotion prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for TrackRawEventMotion with one setter and one clear method per
         * double.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TrackRawEventMotion, Builder> implements
                TrackRawEventMotionOrBuilder {
            /**
             * Copies DEFAULT_INSTANCE at the first write.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>double eventDate = 1;</code>
             * @return The eventDate.
             */
            @java.lang.Override
            public double getEventDate() {
                // 0 when unset.
                return instance.getEventDate();
            }
            /**
             * <code>double eventDate = 1;</code>
             * @param value The eventDate to set.
             * @return This builder for chaining.
             */
            public Builder setEventDate(double value) {
                // copyOnWrite first so readings already built keep their value.
                copyOnWrite();
                instance.setEventDate(value);
                return this;
            }
            /**
             * <code>double eventDate = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearEventDate() {
                // Back to 0, so field 1 is omitted.
                copyOnWrite();
                instance.clearEventDate();
                return this;
            }

            /**
             * <code>double acceleration_x = 2;</code>
             * @return The accelerationX.
             */
            @java.lang.Override
            public double getAccelerationX() {
                return instance.getAccelerationX();
            }
            /**
             * <code>double acceleration_x = 2;</code>
             * @param value The accelerationX to set.
             * @return This builder for chaining.
             */
            public Builder setAccelerationX(double value) {
                // Setting 0 is the same as clearing.
                copyOnWrite();
                instance.setAccelerationX(value);
                return this;
            }
            /**
             * <code>double acceleration_x = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearAccelerationX() {
                copyOnWrite();
                instance.clearAccelerationX();
                return this;
            }

            /**
             * <code>double acceleration_y = 3;</code>
             * @return The accelerationY.
             */
            @java.lang.Override
            public double getAccelerationY() {
                return instance.getAccelerationY();
            }
            /**
             * <code>double acceleration_y = 3;</code>
             * @param value The accelerationY to set.
             * @return This builder for chaining.
             */
            public Builder setAccelerationY(double value) {
                copyOnWrite();
                instance.setAccelerationY(value);
                return this;
            }
            /**
             * <code>double acceleration_y = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearAccelerationY() {
                copyOnWrite();
                instance.clearAccelerationY();
                return this;
            }

            /**
             * <code>double acceleration_z = 4;</code>
             * @return The accelerationZ.
             */
            @java.lang.Override
            public double getAccelerationZ() {
                return instance.getAccelerationZ();
            }
            /**
             * <code>double acceleration_z = 4;</code>
             * @param value The accelerationZ to set.
             * @return This builder for chaining.
             */
            public Builder setAccelerationZ(double value) {
                copyOnWrite();
                instance.setAccelerationZ(value);
                return this;
            }
            /**
             * <code>double acceleration_z = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearAccelerationZ() {
                copyOnWrite();
                instance.clearAccelerationZ();
                return this;
            }

            /**
             * <code>double gravity_x = 5;</code>
             * @return The gravityX.
             */
            @java.lang.Override
            public double getGravityX() {
                return instance.getGravityX();
            }
            /**
             * <code>double gravity_x = 5;</code>
             * @param value The gravityX to set.
             * @return This builder for chaining.
             */
            public Builder setGravityX(double value) {
                // Setting 0 is the same as clearing.
                copyOnWrite();
                instance.setGravityX(value);
                return this;
            }
            /**
             * <code>double gravity_x = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearGravityX() {
                copyOnWrite();
                instance.clearGravityX();
                return this;
            }

            /**
             * <code>double gravity_y = 6;</code>
             * @return The gravityY.
             */
            @java.lang.Override
            public double getGravityY() {
                return instance.getGravityY();
            }
            /**
             * <code>double gravity_y = 6;</code>
             * @param value The gravityY to set.
             * @return This builder for chaining.
             */
            public Builder setGravityY(double value) {
                copyOnWrite();
                instance.setGravityY(value);
                return this;
            }
            /**
             * <code>double gravity_y = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearGravityY() {
                copyOnWrite();
                instance.clearGravityY();
                return this;
            }

            /**
             * <code>double gravity_z = 7;</code>
             * @return The gravityZ.
             */
            @java.lang.Override
            public double getGravityZ() {
                return instance.getGravityZ();
            }
            /**
             * <code>double gravity_z = 7;</code>
             * @param value The gravityZ to set.
             * @return This builder for chaining.
             */
            public Builder setGravityZ(double value) {
                copyOnWrite();
                instance.setGravityZ(value);
                return this;
            }
            /**
             * <code>double gravity_z = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearGravityZ() {
                copyOnWrite();
                instance.clearGravityZ();
                return this;
            }

            /**
             * <code>double rotationRate_x = 8;</code>
             * @return The rotationRateX.
             */
            @java.lang.Override
            public double getRotationRateX() {
                return instance.getRotationRateX();
            }
            /**
             * <code>double rotationRate_x = 8;</code>
             * @param value The rotationRateX to set.
             * @return This builder for chaining.
             */
            public Builder setRotationRateX(double value) {
                // Setting 0 is the same as clearing.
                copyOnWrite();
                instance.setRotationRateX(value);
                return this;
            }
            /**
             * <code>double rotationRate_x = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearRotationRateX() {
                copyOnWrite();
                instance.clearRotationRateX();
                return this;
            }

            /**
             * <code>double rotationRate_y = 9;</code>
             * @return The rotationRateY.
             */
            @java.lang.Override
            public double getRotationRateY() {
                return instance.getRotationRateY();
            }
            /**
             * <code>double rotationRate_y = 9;</code>
             * @param value The rotationRateY to set.
             * @return This builder for chaining.
             */
            public Builder setRotationRateY(double value) {
                copyOnWrite();
                instance.setRotationRateY(value);
                return this;
            }
            /**
             * <code>double rotationRate_y = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearRotationRateY() {
                copyOnWrite();
                instance.clearRotationRateY();
                return this;
            }

            /**
             * <code>double rotationRate_z = 10;</code>
             * @return The rotationRateZ.
             */
            @java.lang.Override
            public double getRotationRateZ() {
                return instance.getRotationRateZ();
            }
            /**
             * <code>double rotationRate_z = 10;</code>
             * @param value The rotationRateZ to set.
             * @return This builder for chaining.
             */
            public Builder setRotationRateZ(double value) {
                copyOnWrite();
                instance.setRotationRateZ(value);
                return this;
            }
            /**
             * <code>double rotationRate_z = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearRotationRateZ() {
                copyOnWrite();
                instance.clearRotationRateZ();
                return this;
            }

            /**
             * <code>double magneticField_x = 11;</code>
             * @return The magneticFieldX.
             */
            @java.lang.Override
            public double getMagneticFieldX() {
                return instance.getMagneticFieldX();
            }
            /**
             * <code>double magneticField_x = 11;</code>
             * @param value The magneticFieldX to set.
             * @return This builder for chaining.
             */
            public Builder setMagneticFieldX(double value) {
                // Setting 0 is the same as clearing.
                copyOnWrite();
                instance.setMagneticFieldX(value);
                return this;
            }
            /**
             * <code>double magneticField_x = 11;</code>
             * @return This builder for chaining.
             */
            public Builder clearMagneticFieldX() {
                copyOnWrite();
                instance.clearMagneticFieldX();
                return this;
            }

            /**
             * <code>double magneticField_y = 12;</code>
             * @return The magneticFieldY.
             */
            @java.lang.Override
            public double getMagneticFieldY() {
                return instance.getMagneticFieldY();
            }
            /**
             * <code>double magneticField_y = 12;</code>
             * @param value The magneticFieldY to set.
             * @return This builder for chaining.
             */
            public Builder setMagneticFieldY(double value) {
                copyOnWrite();
                instance.setMagneticFieldY(value);
                return this;
            }
            /**
             * <code>double magneticField_y = 12;</code>
             * @return This builder for chaining.
             */
            public Builder clearMagneticFieldY() {
                copyOnWrite();
                instance.clearMagneticFieldY();
                return this;
            }

            /**
             * <code>double magneticField_z = 13;</code>
             * @return The magneticFieldZ.
             */
            @java.lang.Override
            public double getMagneticFieldZ() {
                return instance.getMagneticFieldZ();
            }
            /**
             * <code>double magneticField_z = 13;</code>
             * @param value The magneticFieldZ to set.
             * @return This builder for chaining.
             */
            public Builder setMagneticFieldZ(double value) {
                copyOnWrite();
                instance.setMagneticFieldZ(value);
                return this;
            }
            /**
             * <code>double magneticField_z = 13;</code>
             * @return This builder for chaining.
             */
            public Builder clearMagneticFieldZ() {
                copyOnWrite();
                instance.clearMagneticFieldZ();
                return this;
            }

            /**
             * <code>double magneticField_accuracy = 14;</code>
             * @return The magneticFieldAccuracy.
             */
            @java.lang.Override
            public double getMagneticFieldAccuracy() {
                return instance.getMagneticFieldAccuracy();
            }
            /**
             * <code>double magneticField_accuracy = 14;</code>
             * @param value The magneticFieldAccuracy to set.
             * @return This builder for chaining.
             */
            public Builder setMagneticFieldAccuracy(double value) {
                // Setting 0 is the same as clearing.
                copyOnWrite();
                instance.setMagneticFieldAccuracy(value);
                return this;
            }
            /**
             * <code>double magneticField_accuracy = 14;</code>
             * @return This builder for chaining.
             */
            public Builder clearMagneticFieldAccuracy() {
                copyOnWrite();
                instance.clearMagneticFieldAccuracy();
                return this;
            }

            /**
             * <code>double attitude_x = 15;</code>
             * @return The attitudeX.
             */
            @java.lang.Override
            public double getAttitudeX() {
                return instance.getAttitudeX();
            }
            /**
             * <code>double attitude_x = 15;</code>
             * @param value The attitudeX to set.
             * @return This builder for chaining.
             */
            public Builder setAttitudeX(double value) {
                // Setting 0 is the same as clearing.
                copyOnWrite();
                instance.setAttitudeX(value);
                return this;
            }
            /**
             * <code>double attitude_x = 15;</code>
             * @return This builder for chaining.
             */
            public Builder clearAttitudeX() {
                copyOnWrite();
                instance.clearAttitudeX();
                return this;
            }

            /**
             * <code>double attitude_y = 16;</code>
             * @return The attitudeY.
             */
            @java.lang.Override
            public double getAttitudeY() {
                return instance.getAttitudeY();
            }
            /**
             * <code>double attitude_y = 16;</code>
             * @param value The attitudeY to set.
             * @return This builder for chaining.
             */
            public Builder setAttitudeY(double value) {
                copyOnWrite();
                instance.setAttitudeY(value);
                return this;
            }
            /**
             * <code>double attitude_y = 16;</code>
             * @return This builder for chaining.
             */
            public Builder clearAttitudeY() {
                copyOnWrite();
                instance.clearAttitudeY();
                return this;
            }

            /**
             * <code>double attitude_z = 17;</code>
             * @return The attitudeZ.
             */
            @java.lang.Override
            public double getAttitudeZ() {
                return instance.getAttitudeZ();
            }
            /**
             * <code>double attitude_z = 17;</code>
             * @param value The attitudeZ to set.
             * @return This builder for chaining.
             */
            public Builder setAttitudeZ(double value) {
                copyOnWrite();
                instance.setAttitudeZ(value);
                return this;
            }
            /**
             * <code>double attitude_z = 17;</code>
             * @return This builder for chaining.
             */
            public Builder clearAttitudeZ() {
                copyOnWrite();
                instance.clearAttitudeZ();
                return this;
            }

            /**
             * <code>double attitude_w = 18;</code>
             * @return The attitudeW.
             */
            @java.lang.Override
            public double getAttitudeW() {
                return instance.getAttitudeW();
            }
            /**
             * <code>double attitude_w = 18;</code>
             * @param value The attitudeW to set.
             * @return This builder for chaining.
             */
            public Builder setAttitudeW(double value) {
                // Setting 0 is the same as clearing; when nonzero this field costs 10 bytes.
                copyOnWrite();
                instance.setAttitudeW(value);
                return this;
            }
            /**
             * <code>double attitude_w = 18;</code>
             * @return This builder for chaining.
             */
            public Builder clearAttitudeW() {
                // Back to 0, dropping field 18.
                copyOnWrite();
                instance.clearAttitudeW();
                return this;
            }
        }
        /**
         * Per-type operations for TrackRawEventMotion; with only doubles, the stream branch is a
         * plain tag-to-field table.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh instance, every double 0.
                    return new TrackRawEventMotion();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only primitive fields, so nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // With the merge visitor each nonzero double in other replaces this one's, and
                // zeros in other leave this one's values.
                case VISIT: {
                    com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                    TrackRawEventMotion other = (TrackRawEventMotion) arg1;
                    // Example: this eventDate 5 and other eventDate 0 give 5; other eventDate 7
                    // gives 7.
                    eventDate_ = visitor.visitDouble(eventDate_ != 0D, eventDate_,
                            other.eventDate_ != 0D, other.eventDate_);
                    accelerationX_ = visitor.visitDouble(accelerationX_ != 0D, accelerationX_,
                            other.accelerationX_ != 0D, other.accelerationX_);
                    accelerationY_ = visitor.visitDouble(accelerationY_ != 0D, accelerationY_,
                            other.accelerationY_ != 0D, other.accelerationY_);
                    accelerationZ_ = visitor.visitDouble(accelerationZ_ != 0D, accelerationZ_,
                            other.accelerationZ_ != 0D, other.accelerationZ_);
                    gravityX_ = visitor.visitDouble(gravityX_ != 0D, gravityX_,
                            other.gravityX_ != 0D, other.gravityX_);
                    gravityY_ = visitor.visitDouble(gravityY_ != 0D, gravityY_,
                            other.gravityY_ != 0D, other.gravityY_);
                    gravityZ_ = visitor.visitDouble(gravityZ_ != 0D, gravityZ_,
                            other.gravityZ_ != 0D, other.gravityZ_);
                    rotationRateX_ = visitor.visitDouble(rotationRateX_ != 0D, rotationRateX_,
                            other.rotationRateX_ != 0D, other.rotationRateX_);
                    rotationRateY_ = visitor.visitDouble(rotationRateY_ != 0D, rotationRateY_,
                            other.rotationRateY_ != 0D, other.rotationRateY_);
                    rotationRateZ_ = visitor.visitDouble(rotationRateZ_ != 0D, rotationRateZ_,
                            other.rotationRateZ_ != 0D, other.rotationRateZ_);
                    magneticFieldX_ = visitor.visitDouble(magneticFieldX_ != 0D, magneticFieldX_,
                            other.magneticFieldX_ != 0D, other.magneticFieldX_);
                    magneticFieldY_ = visitor.visitDouble(magneticFieldY_ != 0D, magneticFieldY_,
                            other.magneticFieldY_ != 0D, other.magneticFieldY_);
                    magneticFieldZ_ = visitor.visitDouble(magneticFieldZ_ != 0D, magneticFieldZ_,
                            other.magneticFieldZ_ != 0D, other.magneticFieldZ_);
                    magneticFieldAccuracy_ = visitor.visitDouble(magneticFieldAccuracy_ != 0D, magneticFieldAccuracy_,
                            other.magneticFieldAccuracy_ != 0D, other.magneticFieldAccuracy_);
                    attitudeX_ = visitor.visitDouble(attitudeX_ != 0D, attitudeX_,
                            other.attitudeX_ != 0D, other.attitudeX_);
                    attitudeY_ = visitor.visitDouble(attitudeY_ != 0D, attitudeY_,
                            other.attitudeY_ != 0D, other.attitudeY_);
                    attitudeZ_ = visitor.visitDouble(attitudeZ_ != 0D, attitudeZ_,
                            other.attitudeZ_ != 0D, other.attitudeZ_);
                    attitudeW_ = visitor.visitDouble(attitudeW_ != 0D, attitudeW_,
                            other.attitudeW_ != 0D, other.attitudeW_);
                    return this;
                }
                // Decodes until a zero tag; arg1, the registry, is not read, since no field holds
                // a message.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Each case tag is the field number times 8 plus 1, the fixed 64-bit
                            // wire type.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Repeated tags overwrite, so the last value read wins.
                                case 9: {
                                    eventDate_ = input.readDouble();
                                    break;
                                }
                                case 17: {
                                    accelerationX_ = input.readDouble();
                                    break;
                                }
                                case 25: {
                                    accelerationY_ = input.readDouble();
                                    break;
                                }
                                case 33: {
                                    accelerationZ_ = input.readDouble();
                                    break;
                                }
                                case 41: {
                                    gravityX_ = input.readDouble();
                                    break;
                                }
                                case 49: {
                                    gravityY_ = input.readDouble();
                                    break;
                                }
                                case 57: {
                                    gravityZ_ = input.readDouble();
                                    break;
                                }
                                case 65: {
                                    rotationRateX_ = input.readDouble();
                                    break;
                                }
                                case 73: {
                                    rotationRateY_ = input.readDouble();
                                    break;
                                }
                                case 81: {
                                    rotationRateZ_ = input.readDouble();
                                    break;
                                }
                                case 89: {
                                    magneticFieldX_ = input.readDouble();
                                    break;
                                }
                                case 97: {
                                    magneticFieldY_ = input.readDouble();
                                    break;
                                }
                                case 105: {
                                    magneticFieldZ_ = input.readDouble();
                                    break;
                                }
                                case 113: {
                                    magneticFieldAccuracy_ = input.readDouble();
                                    break;
                                }
                                case 121: {
                                    attitudeX_ = input.readDouble();
                                    break;
                                }
                                // Tag 129 arrives as a two-byte varint but readTag returns it as
                                // one int.
                                case 129: {
                                    attitudeY_ = input.readDouble();
                                    break;
                                }
                                case 137: {
                                    attitudeZ_ = input.readDouble();
                                    break;
                                }
                                case 145: {
                                    attitudeW_ = input.readDouble();
                                    break;
                                }
                                default: {
                                    // A known field with the wrong wire type, such as eventDate
                                    // sent as a varint under tag 8, matches no case and is
                                    // skipped, leaving eventDate at 0.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the partly
                        // filled reading goes with it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Other IO failures become InvalidProtocolBufferException first.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through return after a parse; the data is in this instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER.
                    com.google.protobuf.Parser<TrackRawEventMotion> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackRawEventMotion.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TrackRawEventMotion>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Any operation without a case ends here.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared all-zero reading; getMotionEvent returns it when no reading is set.
         */
        private static final TrackRawEventMotion DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TrackRawEventMotion();
            // MAKE_IMMUTABLE has no work here, so freezing leaves the fields as they are.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Same object every call.
         */
        public static TrackRawEventMotion getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so threads that skip the lock see a fully built parser.
         */
        private static volatile com.google.protobuf.Parser<TrackRawEventMotion> PARSER;

        public static com.google.protobuf.Parser<TrackRawEventMotion> parser() {
            // Created on first use.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the motion reading and its Builder.
     */
    public interface TrackRawEventMotionOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>double eventDate = 1;</code>
         * @return The eventDate.
         */
        double getEventDate();

        /**
         * <code>double acceleration_x = 2;</code>
         * @return The accelerationX.
         */
        double getAccelerationX();

        /**
         * <code>double acceleration_y = 3;</code>
         * @return The accelerationY.
         */
        double getAccelerationY();

        /**
         * <code>double acceleration_z = 4;</code>
         * @return The accelerationZ.
         */
        double getAccelerationZ();

        /**
         * <code>double gravity_x = 5;</code>
         * @return The gravityX.
         */
        double getGravityX();

        /**
         * <code>double gravity_y = 6;</code>
         * @return The gravityY.
         */
        double getGravityY();

        /**
         * <code>double gravity_z = 7;</code>
         * @return The gravityZ.
         */
        double getGravityZ();

        /**
         * <code>double rotationRate_x = 8;</code>
         * @return The rotationRateX.
         */
        double getRotationRateX();

        /**
         * <code>double rotationRate_y = 9;</code>
         * @return The rotationRateY.
         */
        double getRotationRateY();

        /**
         * <code>double rotationRate_z = 10;</code>
         * @return The rotationRateZ.
         */
        double getRotationRateZ();

        /**
         * <code>double magneticField_x = 11;</code>
         * @return The magneticFieldX.
         */
        double getMagneticFieldX();

        /**
         * <code>double magneticField_y = 12;</code>
         * @return The magneticFieldY.
         */
        double getMagneticFieldY();

        /**
         * <code>double magneticField_z = 13;</code>
         * @return The magneticFieldZ.
         */
        double getMagneticFieldZ();

        /**
         * <code>double magneticField_accuracy = 14;</code>
         * @return The magneticFieldAccuracy.
         */
        double getMagneticFieldAccuracy();

        /**
         * <code>double attitude_x = 15;</code>
         * @return The attitudeX.
         */
        double getAttitudeX();

        /**
         * <code>double attitude_y = 16;</code>
         * @return The attitudeY.
         */
        double getAttitudeY();

        /**
         * <code>double attitude_z = 17;</code>
         * @return The attitudeZ.
         */
        double getAttitudeZ();

        /**
         * <code>double attitude_w = 18;</code>
         * @return The attitudeW.
         */
        double getAttitudeW();
    }

    /**
     * GPS reading of eight doubles: eventDate, course, speed, vertical and horizontal accuracy,
     * lon, lat and altitude. A position at exactly 0 latitude or longitude is not written, and
     * reads back as the same 0.
     */
    public  static final class TrackRawEventGPS extends
            com.google.protobuf.GeneratedMessageLite<
                    TrackRawEventGPS, TrackRawEventGPS.Builder> implements
            TrackRawEventGPSOrBuilder {
        /**
         * Every double starts at 0.0.
         */
        private TrackRawEventGPS() {
        }
        /**
         * Tag 9, (1 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int EVENTDATE_FIELD_NUMBER = 1;
        private double eventDate_;
        /**
         * <code>double eventDate = 1;</code>
         * @return The eventDate.
         */
        @java.lang.Override
        public double getEventDate() {
            return eventDate_;
        }
        /**
         * <code>double eventDate = 1;</code>
         * @param value The eventDate to set.
         */
        private void setEventDate(double value) {

            eventDate_ = value;
        }
        /**
         * <code>double eventDate = 1;</code>
         */
        private void clearEventDate() {

            eventDate_ = 0D;
        }

        /**
         * Tag 17, (2 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int COURSE_FIELD_NUMBER = 2;
        private double course_;
        /**
         * <code>double course = 2;</code>
         * @return The course.
         */
        @java.lang.Override
        public double getCourse() {
            return course_;
        }
        /**
         * <code>double course = 2;</code>
         * @param value The course to set.
         */
        private void setCourse(double value) {

            course_ = value;
        }
        /**
         * <code>double course = 2;</code>
         */
        private void clearCourse() {

            course_ = 0D;
        }

        /**
         * Tag 25, (3 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int SPEED_FIELD_NUMBER = 3;
        private double speed_;
        /**
         * <code>double speed = 3;</code>
         * @return The speed.
         */
        @java.lang.Override
        public double getSpeed() {
            return speed_;
        }
        /**
         * <code>double speed = 3;</code>
         * @param value The speed to set.
         */
        private void setSpeed(double value) {

            speed_ = value;
        }
        /**
         * <code>double speed = 3;</code>
         */
        private void clearSpeed() {

            speed_ = 0D;
        }

        /**
         * Tag 33, (4 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int VERTICALACCURACY_FIELD_NUMBER = 4;
        private double verticalAccuracy_;
        /**
         * <code>double verticalAccuracy = 4;</code>
         * @return The verticalAccuracy.
         */
        @java.lang.Override
        public double getVerticalAccuracy() {
            return verticalAccuracy_;
        }
        /**
         * <code>double verticalAccuracy = 4;</code>
         * @param value The verticalAccuracy to set.
         */
        private void setVerticalAccuracy(double value) {

            verticalAccuracy_ = value;
        }
        /**
         * <code>double verticalAccuracy = 4;</code>
         */
        private void clearVerticalAccuracy() {

            verticalAccuracy_ = 0D;
        }

        /**
         * Tag 41, (5 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int HORIZONTALACCURACY_FIELD_NUMBER = 5;
        private double horizontalAccuracy_;
        /**
         * <code>double horizontalAccuracy = 5;</code>
         * @return The horizontalAccuracy.
         */
        @java.lang.Override
        public double getHorizontalAccuracy() {
            return horizontalAccuracy_;
        }
        /**
         * <code>double horizontalAccuracy = 5;</code>
         * @param value The horizontalAccuracy to set.
         */
        private void setHorizontalAccuracy(double value) {

            horizontalAccuracy_ = value;
        }
        /**
         * <code>double horizontalAccuracy = 5;</code>
         */
        private void clearHorizontalAccuracy() {

            horizontalAccuracy_ = 0D;
        }

        /**
         * Tag 49, (6 << 3) | 1; lon is numbered before lat, so it is written first.
         */
        public static final int LON_FIELD_NUMBER = 6;
        private double lon_;
        /**
         * <code>double lon = 6;</code>
         * @return The lon.
         */
        @java.lang.Override
        public double getLon() {
            return lon_;
        }
        /**
         * <code>double lon = 6;</code>
         * @param value The lon to set.
         */
        private void setLon(double value) {

            lon_ = value;
        }
        /**
         * <code>double lon = 6;</code>
         */
        private void clearLon() {

            lon_ = 0D;
        }

        /**
         * Tag 57, (7 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int LAT_FIELD_NUMBER = 7;
        private double lat_;
        /**
         * <code>double lat = 7;</code>
         * @return The lat.
         */
        @java.lang.Override
        public double getLat() {
            return lat_;
        }
        /**
         * <code>double lat = 7;</code>
         * @param value The lat to set.
         */
        private void setLat(double value) {

            lat_ = value;
        }
        /**
         * <code>double lat = 7;</code>
         */
        private void clearLat() {

            lat_ = 0D;
        }

        /**
         * Tag 65, (8 << 3) | 1; a separate field from the altitude in TrackRawEventAltitude, which
         * uses number 3.
         */
        public static final int ALTITUDE_FIELD_NUMBER = 8;
        private double altitude_;
        /**
         * <code>double altitude = 8;</code>
         * @return The altitude.
         */
        @java.lang.Override
        public double getAltitude() {
            return altitude_;
        }
        /**
         * <code>double altitude = 8;</code>
         * @param value The altitude to set.
         */
        private void setAltitude(double value) {

            altitude_ = value;
        }
        /**
         * <code>double altitude = 8;</code>
         */
        private void clearAltitude() {

            altitude_ = 0D;
        }

        /**
         * One check per field in field-number order, skipping exact zeros; -0.0 is skipped too,
         * while NaN is written.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (eventDate_ != 0D) {
                output.writeDouble(1, eventDate_);
            }
            if (course_ != 0D) {
                output.writeDouble(2, course_);
            }
            if (speed_ != 0D) {
                output.writeDouble(3, speed_);
            }
            if (verticalAccuracy_ != 0D) {
                output.writeDouble(4, verticalAccuracy_);
            }
            if (horizontalAccuracy_ != 0D) {
                output.writeDouble(5, horizontalAccuracy_);
            }
            // lon (6) is emitted before lat (7).
            if (lon_ != 0D) {
                output.writeDouble(6, lon_);
            }
            if (lat_ != 0D) {
                output.writeDouble(7, lat_);
            }
            if (altitude_ != 0D) {
                output.writeDouble(8, altitude_);
            }
        }

        /**
         * Every field is 9 bytes when nonzero: all eight set give 72, only lat and lon give 18.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (eventDate_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(1, eventDate_);
            }
            if (course_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(2, course_);
            }
            if (speed_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(3, speed_);
            }
            if (verticalAccuracy_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(4, verticalAccuracy_);
            }
            if (horizontalAccuracy_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(5, horizontalAccuracy_);
            }
            if (lon_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(6, lon_);
            }
            if (lat_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(7, lat_);
            }
            if (altitude_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(8, altitude_);
            }
            // Cached for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one GPS reading by itself; malformed input throws InvalidProtocolBufferException.
         */
        public static TrackRawEventGPS parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackRawEventGPS parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Byte-array form; the whole array is one reading.
         */
        public static TrackRawEventGPS parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackRawEventGPS parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Back-to-back encodings merge, later nonzero values winning.
         */
        public static TrackRawEventGPS parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackRawEventGPS parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; null at end of stream.
         */
        public static TrackRawEventGPS parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TrackRawEventGPS parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads until a zero tag or the limit.
         */
        public static TrackRawEventGPS parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackRawEventGPS parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts on the frozen default.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Reproduces the prototype's nonzero fields.
         */
        public static Builder newBuilder(TrackRawEventGPS prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for TrackRawEventGPS with one setter and one clear method per double.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TrackRawEventGPS, Builder> implements
                TrackRawEventGPSOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>double eventDate = 1;</code>
             * @return The eventDate.
             */
            @java.lang.Override
            public double getEventDate() {
                // 0 when unset.
                return instance.getEventDate();
            }
            /**
             * <code>double eventDate = 1;</code>
             * @param value The eventDate to set.
             * @return This builder for chaining.
             */
            public Builder setEventDate(double value) {
                // copyOnWrite first so readings already built keep their value.
                copyOnWrite();
                instance.setEventDate(value);
                return this;
            }
            /**
             * <code>double eventDate = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearEventDate() {
                copyOnWrite();
                instance.clearEventDate();
                return this;
            }

            /**
             * <code>double course = 2;</code>
             * @return The course.
             */
            @java.lang.Override
            public double getCourse() {
                return instance.getCourse();
            }
            /**
             * <code>double course = 2;</code>
             * @param value The course to set.
             * @return This builder for chaining.
             */
            public Builder setCourse(double value) {
                // Setting 0 is the same as clearing.
                copyOnWrite();
                instance.setCourse(value);
                return this;
            }
            /**
             * <code>double course = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCourse() {
                copyOnWrite();
                instance.clearCourse();
                return this;
            }

            /**
             * <code>double speed = 3;</code>
             * @return The speed.
             */
            @java.lang.Override
            public double getSpeed() {
                return instance.getSpeed();
            }
            /**
             * <code>double speed = 3;</code>
             * @param value The speed to set.
             * @return This builder for chaining.
             */
            public Builder setSpeed(double value) {
                copyOnWrite();
                instance.setSpeed(value);
                return this;
            }
            /**
             * <code>double speed = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearSpeed() {
                copyOnWrite();
                instance.clearSpeed();
                return this;
            }

            /**
             * <code>double verticalAccuracy = 4;</code>
             * @return The verticalAccuracy.
             */
            @java.lang.Override
            public double getVerticalAccuracy() {
                return instance.getVerticalAccuracy();
            }
            /**
             * <code>double verticalAccuracy = 4;</code>
             * @param value The verticalAccuracy to set.
             * @return This builder for chaining.
             */
            public Builder setVerticalAccuracy(double value) {
                copyOnWrite();
                instance.setVerticalAccuracy(value);
                return this;
            }
            /**
             * <code>double verticalAccuracy = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearVerticalAccuracy() {
                copyOnWrite();
                instance.clearVerticalAccuracy();
                return this;
            }

            /**
             * <code>double horizontalAccuracy = 5;</code>
             * @return The horizontalAccuracy.
             */
            @java.lang.Override
            public double getHorizontalAccuracy() {
                return instance.getHorizontalAccuracy();
            }
            /**
             * <code>double horizontalAccuracy = 5;</code>
             * @param value The horizontalAccuracy to set.
             * @return This builder for chaining.
             */
            public Builder setHorizontalAccuracy(double value) {
                copyOnWrite();
                instance.setHorizontalAccuracy(value);
                return this;
            }
            /**
             * <code>double horizontalAccuracy = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearHorizontalAccuracy() {
                copyOnWrite();
                instance.clearHorizontalAccuracy();
                return this;
            }

            /**
             * <code>double lon = 6;</code>
             * @return The lon.
             */
            @java.lang.Override
            public double getLon() {
                return instance.getLon();
            }
            /**
             * <code>double lon = 6;</code>
             * @param value The lon to set.
             * @return This builder for chaining.
             */
            public Builder setLon(double value) {
                // Setting 0 equals clearing, so longitude 0 is not written.
                copyOnWrite();
                instance.setLon(value);
                return this;
            }
            /**
             * <code>double lon = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearLon() {
                copyOnWrite();
                instance.clearLon();
                return this;
            }

            /**
             * <code>double lat = 7;</code>
             * @return The lat.
             */
            @java.lang.Override
            public double getLat() {
                return instance.getLat();
            }
            /**
             * <code>double lat = 7;</code>
             * @param value The lat to set.
             * @return This builder for chaining.
             */
            public Builder setLat(double value) {
                // Setting 0 equals clearing, so latitude 0 is not written.
                copyOnWrite();
                instance.setLat(value);
                return this;
            }
            /**
             * <code>double lat = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearLat() {
                copyOnWrite();
                instance.clearLat();
                return this;
            }

            /**
             * <code>double altitude = 8;</code>
             * @return The altitude.
             */
            @java.lang.Override
            public double getAltitude() {
                return instance.getAltitude();
            }
            /**
             * <code>double altitude = 8;</code>
             * @param value The altitude to set.
             * @return This builder for chaining.
             */
            public Builder setAltitude(double value) {
                // Setting 0 is the same as clearing.
                copyOnWrite();
                instance.setAltitude(value);
                return this;
            }
            /**
             * <code>double altitude = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearAltitude() {
                // Back to 0, dropping field 8.
                copyOnWrite();
                instance.clearAltitude();
                return this;
            }
        }
        /**
         * Per-type operations for TrackRawEventGPS; the stream branch maps each fixed 64-bit tag
         * to one field.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh instance, every double 0.
                    return new TrackRawEventGPS();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only primitive fields, so nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                    TrackRawEventGPS other = (TrackRawEventGPS) arg1;
                    // Merge rule for every line: a nonzero value in other replaces this one's, a
                    // zero leaves it.
                    eventDate_ = visitor.visitDouble(eventDate_ != 0D, eventDate_,
                            other.eventDate_ != 0D, other.eventDate_);
                    course_ = visitor.visitDouble(course_ != 0D, course_,
                            other.course_ != 0D, other.course_);
                    speed_ = visitor.visitDouble(speed_ != 0D, speed_,
                            other.speed_ != 0D, other.speed_);
                    verticalAccuracy_ = visitor.visitDouble(verticalAccuracy_ != 0D, verticalAccuracy_,
                            other.verticalAccuracy_ != 0D, other.verticalAccuracy_);
                    horizontalAccuracy_ = visitor.visitDouble(horizontalAccuracy_ != 0D, horizontalAccuracy_,
                            other.horizontalAccuracy_ != 0D, other.horizontalAccuracy_);
                    // Example: merging other {lon 0, lat 52.5} into {lon 13.4, lat 0} gives {lon
                    // 13.4, lat 52.5}.
                    lon_ = visitor.visitDouble(lon_ != 0D, lon_,
                            other.lon_ != 0D, other.lon_);
                    lat_ = visitor.visitDouble(lat_ != 0D, lat_,
                            other.lat_ != 0D, other.lat_);
                    altitude_ = visitor.visitDouble(altitude_ != 0D, altitude_,
                            other.altitude_ != 0D, other.altitude_);
                    return this;
                }
                // Decodes until a zero tag; the registry in arg1 is not read since no field is a
                // message.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tags are field number × 8 + 1; repeated tags overwrite.
                                case 9: {
                                    eventDate_ = input.readDouble();
                                    break;
                                }
                                case 17: {
                                    course_ = input.readDouble();
                                    break;
                                }
                                case 25: {
                                    speed_ = input.readDouble();
                                    break;
                                }
                                case 33: {
                                    verticalAccuracy_ = input.readDouble();
                                    break;
                                }
                                case 41: {
                                    horizontalAccuracy_ = input.readDouble();
                                    break;
                                }
                                // Tag 49 is lon and tag 57 lat, matching their field numbers 6 and
                                // 7.
                                case 49: {
                                    lon_ = input.readDouble();
                                    break;
                                }
                                case 57: {
                                    lat_ = input.readDouble();
                                    break;
                                }
                                case 65: {
                                    altitude_ = input.readDouble();
                                    break;
                                }
                                default: {
                                    // Unknown or mistyped fields are skipped and dropped; an
                                    // end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Other IO failures become InvalidProtocolBufferException first.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through return after a parse.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER.
                    com.google.protobuf.Parser<TrackRawEventGPS> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackRawEventGPS.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TrackRawEventGPS>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Any operation without a case ends here.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared all-zero GPS reading, returned by getGpsEvent when none is set.
         */
        private static final TrackRawEventGPS DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TrackRawEventGPS();
            // Freezing has no field work here.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Same object every call.
         */
        public static TrackRawEventGPS getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile for the lock-free read.
         */
        private static volatile com.google.protobuf.Parser<TrackRawEventGPS> PARSER;

        public static com.google.protobuf.Parser<TrackRawEventGPS> parser() {
            // Created on first use.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the GPS reading and its Builder.
     */
    public interface TrackRawEventGPSOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>double eventDate = 1;</code>
         * @return The eventDate.
         */
        double getEventDate();

        /**
         * <code>double course = 2;</code>
         * @return The course.
         */
        double getCourse();

        /**
         * <code>double speed = 3;</code>
         * @return The speed.
         */
        double getSpeed();

        /**
         * <code>double verticalAccuracy = 4;</code>
         * @return The verticalAccuracy.
         */
        double getVerticalAccuracy();

        /**
         * <code>double horizontalAccuracy = 5;</code>
         * @return The horizontalAccuracy.
         */
        double getHorizontalAccuracy();

        /**
         * <code>double lon = 6;</code>
         * @return The lon.
         */
        double getLon();

        /**
         * <code>double lat = 7;</code>
         * @return The lat.
         */
        double getLat();

        /**
         * <code>double altitude = 8;</code>
         * @return The altitude.
         */
        double getAltitude();
    }

    /**
     * Altitude reading of three doubles: eventDate, pressure and altitude, each 0 by default and
     * treated as unset at 0.
     */
    public  static final class TrackRawEventAltitude extends
            com.google.protobuf.GeneratedMessageLite<
                    TrackRawEventAltitude, TrackRawEventAltitude.Builder> implements
            TrackRawEventAltitudeOrBuilder {
        /**
         * All doubles start at 0.0.
         */
        private TrackRawEventAltitude() {
        }
        /**
         * Tag 9, (1 << 3) | 1; 9 bytes when nonzero.
         */
        public static final int EVENTDATE_FIELD_NUMBER = 1;
        private double eventDate_;
        /**
         * <code>double eventDate = 1;</code>
         * @return The eventDate.
         */
        @java.lang.Override
        public double getEventDate() {
            return eventDate_;
        }
        /**
         * <code>double eventDate = 1;</code>
         * @param value The eventDate to set.
         */
        private void setEventDate(double value) {

            eventDate_ = value;
        }
        /**
         * <code>double eventDate = 1;</code>
         */
        private void clearEventDate() {

            eventDate_ = 0D;
        }

        /**
         * Tag 17, (2 << 3) | 1; a pressure of exactly 0 is not written.
         */
        public static final int PRESSURE_FIELD_NUMBER = 2;
        private double pressure_;
        /**
         * <code>double pressure = 2;</code>
         * @return The pressure.
         */
        @java.lang.Override
        public double getPressure() {
            return pressure_;
        }
        /**
         * <code>double pressure = 2;</code>
         * @param value The pressure to set.
         */
        private void setPressure(double value) {

            pressure_ = value;
        }
        /**
         * <code>double pressure = 2;</code>
         */
        private void clearPressure() {

            pressure_ = 0D;
        }

        /**
         * Tag 25, (3 << 3) | 1; number 3 here, unlike number 8 for altitude in the GPS reading, so
         * the two readings number their altitude differently.
         */
        public static final int ALTITUDE_FIELD_NUMBER = 3;
        private double altitude_;
        /**
         * <code>double altitude = 3;</code>
         * @return The altitude.
         */
        @java.lang.Override
        public double getAltitude() {
            return altitude_;
        }
        /**
         * <code>double altitude = 3;</code>
         * @param value The altitude to set.
         */
        private void setAltitude(double value) {

            altitude_ = value;
        }
        /**
         * <code>double altitude = 3;</code>
         */
        private void clearAltitude() {

            altitude_ = 0D;
        }

        /**
         * Writes each nonzero field in order, at most three fields.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (eventDate_ != 0D) {
                output.writeDouble(1, eventDate_);
            }
            if (pressure_ != 0D) {
                output.writeDouble(2, pressure_);
            }
            if (altitude_ != 0D) {
                output.writeDouble(3, altitude_);
            }
        }

        /**
         * Each nonzero field costs 9 bytes, so the size is 0, 9, 18 or 27.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (eventDate_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(1, eventDate_);
            }
            if (pressure_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(2, pressure_);
            }
            if (altitude_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(3, altitude_);
            }
            // Cached for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one altitude reading by itself; malformed input throws
         * InvalidProtocolBufferException.
         */
        public static TrackRawEventAltitude parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackRawEventAltitude parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrackRawEventAltitude parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrackRawEventAltitude parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Back-to-back encodings merge, later nonzero values winning.
         */
        public static TrackRawEventAltitude parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackRawEventAltitude parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; null at end of stream.
         */
        public static TrackRawEventAltitude parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TrackRawEventAltitude parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads until a zero tag or the limit.
         */
        public static TrackRawEventAltitude parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrackRawEventAltitude parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts on the frozen default.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Reproduces the prototype's nonzero fields.
         */
        public static Builder newBuilder(TrackRawEventAltitude prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for TrackRawEventAltitude with one setter and one clear method per
         * double.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TrackRawEventAltitude, Builder> implements
                TrackRawEventAltitudeOrBuilder {
            /**
             * Copies DEFAULT_INSTANCE at the first write.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>double eventDate = 1;</code>
             * @return The eventDate.
             */
            @java.lang.Override
            public double getEventDate() {
                // 0 when unset.
                return instance.getEventDate();
            }
            /**
             * <code>double eventDate = 1;</code>
             * @param value The eventDate to set.
             * @return This builder for chaining.
             */
            public Builder setEventDate(double value) {
                // copyOnWrite first so readings already built keep their value.
                copyOnWrite();
                instance.setEventDate(value);
                return this;
            }
            /**
             * <code>double eventDate = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearEventDate() {
                copyOnWrite();
                instance.clearEventDate();
                return this;
            }

            /**
             * <code>double pressure = 2;</code>
             * @return The pressure.
             */
            @java.lang.Override
            public double getPressure() {
                return instance.getPressure();
            }
            /**
             * <code>double pressure = 2;</code>
             * @param value The pressure to set.
             * @return This builder for chaining.
             */
            public Builder setPressure(double value) {
                // Setting 0 equals clearing.
                copyOnWrite();
                instance.setPressure(value);
                return this;
            }
            /**
             * <code>double pressure = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearPressure() {
                copyOnWrite();
                instance.clearPressure();
                return this;
            }

            /**
             * <code>double altitude = 3;</code>
             * @return The altitude.
             */
            @java.lang.Override
            public double getAltitude() {
                return instance.getAltitude();
            }
            /**
             * <code>double altitude = 3;</code>
             * @param value The altitude to set.
             * @return This builder for chaining.
             */
            public Builder setAltitude(double value) {
                // Setting 0 equals clearing.
                copyOnWrite();
                instance.setAltitude(value);
                return this;
            }
            /**
             * <code>double altitude = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearAltitude() {
                // Back to 0, dropping field 3.
                copyOnWrite();
                instance.clearAltitude();
                return this;
            }
        }
        /**
         * Per-type operations for TrackRawEventAltitude, following the same pattern as the other
         * readings.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh instance, all three doubles 0.
                    return new TrackRawEventAltitude();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only primitive fields, so nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // With the merge visitor nonzero values in other win, and zeros leave this one's
                // values.
                case VISIT: {
                    com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                    TrackRawEventAltitude other = (TrackRawEventAltitude) arg1;
                    // Example: {pressure 1000} merged with {pressure 0, altitude 30} gives
                    // {pressure 1000, altitude 30}.
                    eventDate_ = visitor.visitDouble(eventDate_ != 0D, eventDate_,
                            other.eventDate_ != 0D, other.eventDate_);
                    pressure_ = visitor.visitDouble(pressure_ != 0D, pressure_,
                            other.pressure_ != 0D, other.pressure_);
                    altitude_ = visitor.visitDouble(altitude_ != 0D, altitude_,
                            other.altitude_ != 0D, other.altitude_);
                    return this;
                }
                // Decodes until a zero tag; arg1 is not read since no field is a message.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tags 9, 17 and 25 are field numbers 1 to 3 times 8 plus 1;
                                // repeats overwrite.
                                case 9: {
                                    eventDate_ = input.readDouble();
                                    break;
                                }
                                case 17: {
                                    pressure_ = input.readDouble();
                                    break;
                                }
                                case 25: {
                                    altitude_ = input.readDouble();
                                    break;
                                }
                                default: {
                                    // Unknown fields are dropped; an end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped since dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Other IO failures become InvalidProtocolBufferException.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through return after a parse.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER.
                    com.google.protobuf.Parser<TrackRawEventAltitude> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackRawEventAltitude.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TrackRawEventAltitude>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Any operation without a case ends here.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared all-zero reading returned by getAltitudeEvent when none is set.
         */
        private static final TrackRawEventAltitude DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TrackRawEventAltitude();
            // Freezing has no field work here.
            DEFAULT_INSTANCE.makeImmutable();
        }


        /**
         * Same object every call.
         */
        public static TrackRawEventAltitude getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so the lock-free read sees a fully built parser.
         */
        private static volatile com.google.protobuf.Parser<TrackRawEventAltitude> PARSER;

        public static com.google.protobuf.Parser<TrackRawEventAltitude> parser() {
            // Created on first use.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the altitude reading and its Builder.
     */
    public interface TrackRawEventAltitudeOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>double eventDate = 1;</code>
         * @return The eventDate.
         */
        double getEventDate();

        /**
         * <code>double pressure = 2;</code>
         * @return The pressure.
         */
        double getPressure();

        /**
         * <code>double altitude = 3;</code>
         * @return The altitude.
         */
        double getAltitude();
    }
}
