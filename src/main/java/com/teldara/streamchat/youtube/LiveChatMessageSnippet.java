/*
 * Holds one chat message snippet as an immutable protobuf message: a Type enum value, an optional
 * display string and up to seven optional nested detail messages, with one bit in bitField0_ for
 * each of these nine fields recording whether it is present. Instances are made through the nested
 * Builder, either by its setters or by PARSER, which feeds wire bytes into Builder.mergeFrom and
 * then calls buildPartial to copy the set fields into a new message. writeTo and getSerializedSize
 * emit only present fields, in field-number order, followed by any unknown fields kept from
 * parsing. Descriptors and reflective field access come from static members of the package's
 * descriptor class.
 */
package com.teldara.streamchat.youtube;

/**
 * Protobuf type {@code youtube.api.v3.LiveChatMessageSnippet}
 */
public final class LiveChatMessageSnippet extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:youtube.api.v3.LiveChatMessageSnippet)
    LiveChatMessageSnippetOrBuilder {
private static final long serialVersionUID = 0L;
  /**
   * Presence bits for the nine optional fields, lowest first: 0x1 type, 0x2 displayMessage, 0x4
   * textMessageDetails, 0x8 superChatDetails, 0x10 superStickerDetails, 0x20 newSponsorDetails,
   * 0x40 memberMilestoneChatDetails, 0x80 membershipGiftingDetails, 0x100
   * giftMembershipReceivedDetails. A field counts as set only when its bit is on, so a zero type
   * or an empty string can still be present and be written out.
   */
  private int bitField0_;
  // Use LiveChatMessageSnippet.newBuilder() to construct.
  private LiveChatMessageSnippet(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // Field values and presence bits are filled in afterwards by Builder.buildPartial0. Until then
    // they keep their initialisers: type 0, an empty display string and null detail messages.
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and by newInstance. Every bit in bitField0_ stays zero, so each
   * has-method reports false and each getter returns its default.
   */
  private LiveChatMessageSnippet() {
    type_ = 0;
    displayMessage_ = "";
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a fresh empty message and ignores the argument.
    return new LiveChatMessageSnippet();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The class and its Builder share this message descriptor. The Type enum's descriptor is read
    // from it as nested enum index 0.
    return com.teldara.streamchat.youtube.YoutubeLiveChat.internal_static_youtube_api_v3_LiveChatMessageSnippet_descriptor;
  }

  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflective get and set calls to this class and its Builder before the table is
    // returned, so it can be called on every reflective access.
    return com.teldara.streamchat.youtube.YoutubeLiveChat.internal_static_youtube_api_v3_LiveChatMessageSnippet_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.teldara.streamchat.youtube.LiveChatMessageSnippet.class, com.teldara.streamchat.youtube.LiveChatMessageSnippet.Builder.class);
  }

  /**
   * Protobuf enum {@code youtube.api.v3.LiveChatMessageSnippet.Type}
   */
  public enum Type
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>INVALID_TYPE = 0;</code>
     */
    INVALID_TYPE(0),
    /**
     * <code>TEXT_MESSAGE_EVENT = 1;</code>
     */
    TEXT_MESSAGE_EVENT(1),
    /**
     * <code>TOMBSTONE = 2;</code>
     */
    TOMBSTONE(2),
    /**
     * <code>FAN_FUNDING_EVENT = 3;</code>
     */
    FAN_FUNDING_EVENT(3),
    /**
     * <code>CHAT_ENDED_EVENT = 4;</code>
     */
    CHAT_ENDED_EVENT(4),
    /**
     * <code>SPONSOR_ONLY_MODE_STARTED_EVENT = 5;</code>
     */
    SPONSOR_ONLY_MODE_STARTED_EVENT(5),
    /**
     * <code>SPONSOR_ONLY_MODE_ENDED_EVENT = 6;</code>
     */
    SPONSOR_ONLY_MODE_ENDED_EVENT(6),
    /**
     * <code>NEW_SPONSOR_EVENT = 7;</code>
     */
    NEW_SPONSOR_EVENT(7),
    /**
     * <code>USER_BANNED_EVENT = 10;</code>
     */
    USER_BANNED_EVENT(10),
    /**
     * <code>SUPER_CHAT_EVENT = 15;</code>
     */
    SUPER_CHAT_EVENT(15),
    /**
     * <code>SUPER_STICKER_EVENT = 16;</code>
     */
    SUPER_STICKER_EVENT(16),
    /**
     * <code>MEMBER_MILESTONE_CHAT_EVENT = 17;</code>
     */
    MEMBER_MILESTONE_CHAT_EVENT(17),
    /**
     * <code>MEMBERSHIP_GIFTING_EVENT = 18;</code>
     */
    MEMBERSHIP_GIFTING_EVENT(18),
    /**
     * <code>GIFT_MEMBERSHIP_RECEIVED_EVENT = 19;</code>
     */
    GIFT_MEMBERSHIP_RECEIVED_EVENT(19),
    /**
     * <code>POLL_EVENT = 20;</code>
     */
    POLL_EVENT(20),
    /**
     * <code>GIFT_EVENT = 21;</code>
     */
    GIFT_EVENT(21),
    /**
     * Each constant carries its wire number, which is not its ordinal. Numbers 8, 9 and 11 to 14
     * have no constant, so USER_BANNED_EVENT has ordinal 8 but number 10. getValueDescriptor and
     * valueOf(EnumValueDescriptor) index by ordinal, so the declaration order here must match the
     * order of values in the enum descriptor.
     */
    ;

    /**
     * <code>INVALID_TYPE = 0;</code>
     */
    public static final int INVALID_TYPE_VALUE = 0;
    /**
     * <code>TEXT_MESSAGE_EVENT = 1;</code>
     */
    public static final int TEXT_MESSAGE_EVENT_VALUE = 1;
    /**
     * <code>TOMBSTONE = 2;</code>
     */
    public static final int TOMBSTONE_VALUE = 2;
    /**
     * <code>FAN_FUNDING_EVENT = 3;</code>
     */
    public static final int FAN_FUNDING_EVENT_VALUE = 3;
    /**
     * <code>CHAT_ENDED_EVENT = 4;</code>
     */
    public static final int CHAT_ENDED_EVENT_VALUE = 4;
    /**
     * <code>SPONSOR_ONLY_MODE_STARTED_EVENT = 5;</code>
     */
    public static final int SPONSOR_ONLY_MODE_STARTED_EVENT_VALUE = 5;
    /**
     * <code>SPONSOR_ONLY_MODE_ENDED_EVENT = 6;</code>
     */
    public static final int SPONSOR_ONLY_MODE_ENDED_EVENT_VALUE = 6;
    /**
     * <code>NEW_SPONSOR_EVENT = 7;</code>
     */
    public static final int NEW_SPONSOR_EVENT_VALUE = 7;
    /**
     * <code>USER_BANNED_EVENT = 10;</code>
     */
    public static final int USER_BANNED_EVENT_VALUE = 10;
    /**
     * <code>SUPER_CHAT_EVENT = 15;</code>
     */
    public static final int SUPER_CHAT_EVENT_VALUE = 15;
    /**
     * <code>SUPER_STICKER_EVENT = 16;</code>
     */
    public static final int SUPER_STICKER_EVENT_VALUE = 16;
    /**
     * <code>MEMBER_MILESTONE_CHAT_EVENT = 17;</code>
     */
    public static final int MEMBER_MILESTONE_CHAT_EVENT_VALUE = 17;
    /**
     * <code>MEMBERSHIP_GIFTING_EVENT = 18;</code>
     */
    public static final int MEMBERSHIP_GIFTING_EVENT_VALUE = 18;
    /**
     * <code>GIFT_MEMBERSHIP_RECEIVED_EVENT = 19;</code>
     */
    public static final int GIFT_MEMBERSHIP_RECEIVED_EVENT_VALUE = 19;
    /**
     * <code>POLL_EVENT = 20;</code>
     */
    public static final int POLL_EVENT_VALUE = 20;
    /**
     * <code>GIFT_EVENT = 21;</code>
     */
    public static final int GIFT_EVENT_VALUE = 21;


    /**
     * Returns the wire number, not ordinal(). For SUPER_CHAT_EVENT this is 15, while its ordinal
     * is 9.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Type valueOf(int value) {
      // Does the same lookup as forNumber, so it also returns null for numbers that have no
      // constant.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Type forNumber(int value) {
      // Maps a wire number to its constant by exact match. Any number without a constant, such as
      // 8, 9, 11 or a negative value, falls through to default and yields null, which callers must
      // handle. getType turns that null into INVALID_TYPE, and Builder.mergeFrom keeps such
      // numbers as unknown fields.
      switch (value) {
        case 0: return INVALID_TYPE;
        case 1: return TEXT_MESSAGE_EVENT;
        case 2: return TOMBSTONE;
        case 3: return FAN_FUNDING_EVENT;
        case 4: return CHAT_ENDED_EVENT;
        case 5: return SPONSOR_ONLY_MODE_STARTED_EVENT;
        case 6: return SPONSOR_ONLY_MODE_ENDED_EVENT;
        case 7: return NEW_SPONSOR_EVENT;
        case 10: return USER_BANNED_EVENT;
        case 15: return SUPER_CHAT_EVENT;
        case 16: return SUPER_STICKER_EVENT;
        case 17: return MEMBER_MILESTONE_CHAT_EVENT;
        case 18: return MEMBERSHIP_GIFTING_EVENT;
        case 19: return GIFT_MEMBERSHIP_RECEIVED_EVENT;
        case 20: return POLL_EVENT;
        case 21: return GIFT_EVENT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Type>
        internalGetValueMap() {
      // Delegates each lookup to forNumber, so library code that resolves numbers through this map
      // also gets null for unlisted numbers.
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Type>() {
            public Type findValueByNumber(int number) {
              return Type.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Indexes the descriptor's value list by ordinal(). This matches only because the constants
      // are declared in the descriptor's order. GIFT_EVENT, with ordinal 15, picks the sixteenth
      // and last value.
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // The enum descriptor is the first enum type nested in the message descriptor. Index 0
      // relies on Type being that first nested enum.
      return com.teldara.streamchat.youtube.LiveChatMessageSnippet.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached once because values() returns a new array copy on every call.
     * valueOf(EnumValueDescriptor) reads this array by descriptor index.
     */
    private static final Type[] VALUES = values();

    public static Type valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Rejects descriptors from any other enum, because their index would select an unrelated
      // constant from VALUES.
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // The descriptor index equals the ordinal, so an index of 9 yields SUPER_CHAT_EVENT, whose
      // wire number is 15.
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private Type(int value) {
      // Stores the wire number for each constant. getNumber returns it, and Builder.setType copies
      // it into the raw type_ field.
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:youtube.api.v3.LiveChatMessageSnippet.Type)
  }

  /**
   * Field 1 with wire type 0 (varint) gives tag 1 × 8 + 0 = 8, the case label Builder.mergeFrom
   * matches for this field.
   */
  public static final int TYPE_FIELD_NUMBER = 1;
  /**
   * Holds the raw wire number rather than an enum reference. It is meaningful only while bit 0x1
   * is set.
   */
  private int type_ = 0;
  /**
   * <code>.youtube.api.v3.LiveChatMessageSnippet.Type type = 1;</code>
   * @return Whether the type field is set.
   */
  @java.lang.Override public boolean hasType() {
    // Reports explicit presence. A message whose type was set to INVALID_TYPE (0) still returns
    // true here, while the default instance returns false.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.youtube.api.v3.LiveChatMessageSnippet.Type type = 1;</code>
   * @return The type.
   */
  @java.lang.Override public com.teldara.streamchat.youtube.LiveChatMessageSnippet.Type getType() {
    // Converts the stored number back to a constant. A number forNumber does not recognise comes
    // back as INVALID_TYPE, so this getter does not return null.
    com.teldara.streamchat.youtube.LiveChatMessageSnippet.Type result = com.teldara.streamchat.youtube.LiveChatMessageSnippet.Type.forNumber(type_);
    return result == null ? com.teldara.streamchat.youtube.LiveChatMessageSnippet.Type.INVALID_TYPE : result;
  }

  /**
   * Field 16 with wire type 2 (length-delimited) gives tag 16 × 8 + 2 = 130, the case label
   * Builder.mergeFrom uses.
   */
  public static final int DISPLAY_MESSAGE_FIELD_NUMBER = 16;
  /**
   * Holds either a String or the raw ByteString read from the wire, and the getters swap in the
   * other form lazily. The field is volatile so that a swapped-in form becomes visible to other
   * threads reading the same message.
   */
  @SuppressWarnings("serial")
  private volatile java.lang.Object displayMessage_ = "";
  /**
   * <code>optional string display_message = 16;</code>
   * @return Whether the displayMessage field is set.
   */
  @java.lang.Override
  public boolean hasDisplayMessage() {
    // Presence is tracked by bit 0x2 alone. An empty string that was set explicitly still counts
    // as present and is serialised.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string display_message = 16;</code>
   * @return The displayMessage.
   */
  @java.lang.Override
  public java.lang.String getDisplayMessage() {
    // Reads the field once into ref, so the type check and the cast act on the same object even if
    // another thread swaps the form in between.
    java.lang.Object ref = displayMessage_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      // Decodes the bytes to text on every call until a decoding has been cached.
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        // Caches the decoded String only when the bytes are valid UTF-8. For malformed input the
        // raw bytes stay in the field, and writeTo emits those unchanged.
        displayMessage_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string display_message = 16;</code>
   * @return The bytes for displayMessage.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDisplayMessageBytes() {
    // When a String is held, it is encoded once and the field is replaced by the bytes. Later
    // calls and serialisation then reuse that one ByteString, until getDisplayMessage switches the
    // field back.
    java.lang.Object ref = displayMessage_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      displayMessage_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Field 19, length-delimited, gives tag 19 × 8 + 2 = 154.
   */
  public static final int TEXT_MESSAGE_DETAILS_FIELD_NUMBER = 19;
  /**
   * Null until a value is set or parsed. The getters below substitute the default
   * LiveChatTextMessageDetails instance, so callers get a message, never null.
   */
  private com.teldara.streamchat.youtube.LiveChatTextMessageDetails textMessageDetails_;
  /**
   * <code>optional .youtube.api.v3.LiveChatTextMessageDetails text_message_details = 19;</code>
   * @return Whether the textMessageDetails field is set.
   */
  @java.lang.Override
  public boolean hasTextMessageDetails() {
    // Presence comes from bit 0x4 rather than a null check, which keeps the rule the same for
    // every field.
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatTextMessageDetails text_message_details = 19;</code>
   * @return The textMessageDetails.
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatTextMessageDetails getTextMessageDetails() {
    // An unset field reads as the shared default instance, whose own getters all return defaults.
    // Check hasTextMessageDetails to tell "unset" from "set but empty".
    return textMessageDetails_ == null ? com.teldara.streamchat.youtube.LiveChatTextMessageDetails.getDefaultInstance() : textMessageDetails_;
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatTextMessageDetails text_message_details = 19;</code>
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatTextMessageDetailsOrBuilder getTextMessageDetailsOrBuilder() {
    // Returns the same object as getTextMessageDetails. On an immutable message the read-only
    // OrBuilder view is just the message itself.
    return textMessageDetails_ == null ? com.teldara.streamchat.youtube.LiveChatTextMessageDetails.getDefaultInstance() : textMessageDetails_;
  }

  /**
   * Field 27 gives tag 27 × 8 + 2 = 218. The field uses the same null-plus-bit scheme as
   * textMessageDetails_, with bit 0x8.
   */
  public static final int SUPER_CHAT_DETAILS_FIELD_NUMBER = 27;
  private com.teldara.streamchat.youtube.LiveChatSuperChatDetails superChatDetails_;
  /**
   * <code>optional .youtube.api.v3.LiveChatSuperChatDetails super_chat_details = 27;</code>
   * @return Whether the superChatDetails field is set.
   */
  @java.lang.Override
  public boolean hasSuperChatDetails() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatSuperChatDetails super_chat_details = 27;</code>
   * @return The superChatDetails.
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatSuperChatDetails getSuperChatDetails() {
    // Falls back to the default LiveChatSuperChatDetails when the field is null, so the result is
    // never null.
    return superChatDetails_ == null ? com.teldara.streamchat.youtube.LiveChatSuperChatDetails.getDefaultInstance() : superChatDetails_;
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatSuperChatDetails super_chat_details = 27;</code>
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatSuperChatDetailsOrBuilder getSuperChatDetailsOrBuilder() {
    return superChatDetails_ == null ? com.teldara.streamchat.youtube.LiveChatSuperChatDetails.getDefaultInstance() : superChatDetails_;
  }

  /**
   * Field 28 gives tag 28 × 8 + 2 = 226. Its presence is bit 0x10.
   */
  public static final int SUPER_STICKER_DETAILS_FIELD_NUMBER = 28;
  private com.teldara.streamchat.youtube.LiveChatSuperStickerDetails superStickerDetails_;
  /**
   * <code>optional .youtube.api.v3.LiveChatSuperStickerDetails super_sticker_details = 28;</code>
   * @return Whether the superStickerDetails field is set.
   */
  @java.lang.Override
  public boolean hasSuperStickerDetails() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatSuperStickerDetails super_sticker_details = 28;</code>
   * @return The superStickerDetails.
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatSuperStickerDetails getSuperStickerDetails() {
    // Falls back to the default LiveChatSuperStickerDetails when the field is null.
    return superStickerDetails_ == null ? com.teldara.streamchat.youtube.LiveChatSuperStickerDetails.getDefaultInstance() : superStickerDetails_;
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatSuperStickerDetails super_sticker_details = 28;</code>
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatSuperStickerDetailsOrBuilder getSuperStickerDetailsOrBuilder() {
    return superStickerDetails_ == null ? com.teldara.streamchat.youtube.LiveChatSuperStickerDetails.getDefaultInstance() : superStickerDetails_;
  }

  /**
   * Field 29 gives tag 29 × 8 + 2 = 234. Its presence is bit 0x20.
   */
  public static final int NEW_SPONSOR_DETAILS_FIELD_NUMBER = 29;
  private com.teldara.streamchat.youtube.LiveChatNewSponsorDetails newSponsorDetails_;
  /**
   * <code>optional .youtube.api.v3.LiveChatNewSponsorDetails new_sponsor_details = 29;</code>
   * @return Whether the newSponsorDetails field is set.
   */
  @java.lang.Override
  public boolean hasNewSponsorDetails() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatNewSponsorDetails new_sponsor_details = 29;</code>
   * @return The newSponsorDetails.
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatNewSponsorDetails getNewSponsorDetails() {
    // Falls back to the default LiveChatNewSponsorDetails when the field is null.
    return newSponsorDetails_ == null ? com.teldara.streamchat.youtube.LiveChatNewSponsorDetails.getDefaultInstance() : newSponsorDetails_;
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatNewSponsorDetails new_sponsor_details = 29;</code>
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatNewSponsorDetailsOrBuilder getNewSponsorDetailsOrBuilder() {
    return newSponsorDetails_ == null ? com.teldara.streamchat.youtube.LiveChatNewSponsorDetails.getDefaultInstance() : newSponsorDetails_;
  }

  /**
   * Field 30 gives tag 30 × 8 + 2 = 242. Its presence is bit 0x40.
   */
  public static final int MEMBER_MILESTONE_CHAT_DETAILS_FIELD_NUMBER = 30;
  private com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails memberMilestoneChatDetails_;
  /**
   * <code>optional .youtube.api.v3.LiveChatMemberMilestoneChatDetails member_milestone_chat_details = 30;</code>
   * @return Whether the memberMilestoneChatDetails field is set.
   */
  @java.lang.Override
  public boolean hasMemberMilestoneChatDetails() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatMemberMilestoneChatDetails member_milestone_chat_details = 30;</code>
   * @return The memberMilestoneChatDetails.
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails getMemberMilestoneChatDetails() {
    // Falls back to the default LiveChatMemberMilestoneChatDetails when the field is null.
    return memberMilestoneChatDetails_ == null ? com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails.getDefaultInstance() : memberMilestoneChatDetails_;
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatMemberMilestoneChatDetails member_milestone_chat_details = 30;</code>
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetailsOrBuilder getMemberMilestoneChatDetailsOrBuilder() {
    return memberMilestoneChatDetails_ == null ? com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails.getDefaultInstance() : memberMilestoneChatDetails_;
  }

  /**
   * Field 31 gives tag 31 × 8 + 2 = 250. Its presence is bit 0x80.
   */
  public static final int MEMBERSHIP_GIFTING_DETAILS_FIELD_NUMBER = 31;
  private com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails membershipGiftingDetails_;
  /**
   * <code>optional .youtube.api.v3.LiveChatMembershipGiftingDetails membership_gifting_details = 31;</code>
   * @return Whether the membershipGiftingDetails field is set.
   */
  @java.lang.Override
  public boolean hasMembershipGiftingDetails() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatMembershipGiftingDetails membership_gifting_details = 31;</code>
   * @return The membershipGiftingDetails.
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails getMembershipGiftingDetails() {
    // Falls back to the default LiveChatMembershipGiftingDetails when the field is null.
    return membershipGiftingDetails_ == null ? com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails.getDefaultInstance() : membershipGiftingDetails_;
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatMembershipGiftingDetails membership_gifting_details = 31;</code>
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetailsOrBuilder getMembershipGiftingDetailsOrBuilder() {
    return membershipGiftingDetails_ == null ? com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails.getDefaultInstance() : membershipGiftingDetails_;
  }

  /**
   * Field 32 gives tag 32 × 8 + 2 = 258, the highest tag this message reads. Its presence is bit
   * 0x100.
   */
  public static final int GIFT_MEMBERSHIP_RECEIVED_DETAILS_FIELD_NUMBER = 32;
  private com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails giftMembershipReceivedDetails_;
  /**
   * <code>optional .youtube.api.v3.LiveChatGiftMembershipReceivedDetails gift_membership_received_details = 32;</code>
   * @return Whether the giftMembershipReceivedDetails field is set.
   */
  @java.lang.Override
  public boolean hasGiftMembershipReceivedDetails() {
    return ((bitField0_ & 0x00000100) != 0);
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatGiftMembershipReceivedDetails gift_membership_received_details = 32;</code>
   * @return The giftMembershipReceivedDetails.
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails getGiftMembershipReceivedDetails() {
    // Falls back to the default LiveChatGiftMembershipReceivedDetails when the field is null.
    return giftMembershipReceivedDetails_ == null ? com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails.getDefaultInstance() : giftMembershipReceivedDetails_;
  }
  /**
   * <code>optional .youtube.api.v3.LiveChatGiftMembershipReceivedDetails gift_membership_received_details = 32;</code>
   */
  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetailsOrBuilder getGiftMembershipReceivedDetailsOrBuilder() {
    return giftMembershipReceivedDetails_ == null ? com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails.getDefaultInstance() : giftMembershipReceivedDetails_;
  }

  /**
   * Memo for isInitialized: -1 means not yet checked, 1 means initialized and 0 means not. Nothing
   * here stores 0, so the first call stores 1 and every call returns true.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field of this message is required, so the check succeeds without looking at any field.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Writes only fields whose presence bit is set, in ascending field-number order. The default
    // instance with no unknown fields therefore writes zero bytes.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeEnum(1, type_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      // Writes whichever form displayMessage_ holds, String or ByteString, without converting the
      // field.
      com.google.protobuf.GeneratedMessageV3.writeString(output, 16, displayMessage_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      // Each nested message is written as its tag, a length varint and its body. The getter is
      // used so that a null field is written as the default instance.
      output.writeMessage(19, getTextMessageDetails());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeMessage(27, getSuperChatDetails());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      output.writeMessage(28, getSuperStickerDetails());
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      output.writeMessage(29, getNewSponsorDetails());
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      output.writeMessage(30, getMemberMilestoneChatDetails());
    }
    if (((bitField0_ & 0x00000080) != 0)) {
      output.writeMessage(31, getMembershipGiftingDetails());
    }
    if (((bitField0_ & 0x00000100) != 0)) {
      output.writeMessage(32, getGiftMembershipReceivedDetails());
    }
    // Unknown fields go last. They include unrecognised Type numbers kept during parsing, so a
    // parse-then-write round trip keeps them.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize is -1 until it is computed. The result is cached because a built message cannot
    // change.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // Example: type TEXT_MESSAGE_EVENT (1) costs 2 bytes, one for tag 8 and one for the varint
      // value.
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(1, type_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      // Tag 130 does not fit in 7 bits and needs 2 varint bytes. A 5-byte ASCII string therefore
      // costs 2 + 1 (length) + 5 = 8 bytes.
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(16, displayMessage_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      // Each nested message adds its tag, a length varint and its own serialised size. Tags 154 to
      // 258 all take 2 bytes, so an empty nested message costs 3 bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(19, getTextMessageDetails());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(27, getSuperChatDetails());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(28, getSuperStickerDetails());
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(29, getNewSponsorDetails());
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(30, getMemberMilestoneChatDetails());
    }
    if (((bitField0_ & 0x00000080) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(31, getMembershipGiftingDetails());
    }
    if (((bitField0_ & 0x00000100) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(32, getGiftMembershipReceivedDetails());
    }
    // Unknown fields are counted too, so the total matches exactly what writeTo emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // Returns early when comparing a message with itself. Objects of any other class are handed to
    // super.equals.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.teldara.streamchat.youtube.LiveChatMessageSnippet)) {
      return super.equals(obj);
    }
    com.teldara.streamchat.youtube.LiveChatMessageSnippet other = (com.teldara.streamchat.youtube.LiveChatMessageSnippet) obj;

    // Presence must match before values are compared. A snippet with type explicitly set to
    // INVALID_TYPE therefore differs from one with no type, even though getType returns
    // INVALID_TYPE for both.
    if (hasType() != other.hasType()) return false;
    if (hasType()) {
      // Compares the raw stored numbers rather than getType results.
      if (type_ != other.type_) return false;
    }
    if (hasDisplayMessage() != other.hasDisplayMessage()) return false;
    if (hasDisplayMessage()) {
      // Compares decoded Strings, so a String-held value and a ByteString-held value with the same
      // text count as equal.
      if (!getDisplayMessage()
          .equals(other.getDisplayMessage())) return false;
    }
    if (hasTextMessageDetails() != other.hasTextMessageDetails()) return false;
    if (hasTextMessageDetails()) {
      // Nested messages are compared with their own equals, which recurses through their fields in
      // the same presence-first way.
      if (!getTextMessageDetails()
          .equals(other.getTextMessageDetails())) return false;
    }
    if (hasSuperChatDetails() != other.hasSuperChatDetails()) return false;
    if (hasSuperChatDetails()) {
      if (!getSuperChatDetails()
          .equals(other.getSuperChatDetails())) return false;
    }
    if (hasSuperStickerDetails() != other.hasSuperStickerDetails()) return false;
    if (hasSuperStickerDetails()) {
      if (!getSuperStickerDetails()
          .equals(other.getSuperStickerDetails())) return false;
    }
    if (hasNewSponsorDetails() != other.hasNewSponsorDetails()) return false;
    if (hasNewSponsorDetails()) {
      if (!getNewSponsorDetails()
          .equals(other.getNewSponsorDetails())) return false;
    }
    if (hasMemberMilestoneChatDetails() != other.hasMemberMilestoneChatDetails()) return false;
    if (hasMemberMilestoneChatDetails()) {
      if (!getMemberMilestoneChatDetails()
          .equals(other.getMemberMilestoneChatDetails())) return false;
    }
    if (hasMembershipGiftingDetails() != other.hasMembershipGiftingDetails()) return false;
    if (hasMembershipGiftingDetails()) {
      if (!getMembershipGiftingDetails()
          .equals(other.getMembershipGiftingDetails())) return false;
    }
    if (hasGiftMembershipReceivedDetails() != other.hasGiftMembershipReceivedDetails()) return false;
    if (hasGiftMembershipReceivedDetails()) {
      if (!getGiftMembershipReceivedDetails()
          .equals(other.getGiftMembershipReceivedDetails())) return false;
    }
    // Unknown fields are compared too, so two messages that differ only in an unrecognised Type
    // number kept as unknown are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 means the hash has not been computed. A hash that happens to be 0 is recomputed on each
    // call but stays the same.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor hash, then each present field's number (×37) and value (×53), then
    // the unknown fields (×29). Absent fields add nothing, which matches equals ignoring their
    // values. int overflow just wraps around.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasType()) {
      hash = (37 * hash) + TYPE_FIELD_NUMBER;
      // Example: with type 1 present and h being the hash after the descriptor step, these two
      // lines give 53 × (37 × h + 1) + 1.
      hash = (53 * hash) + type_;
    }
    if (hasDisplayMessage()) {
      hash = (37 * hash) + DISPLAY_MESSAGE_FIELD_NUMBER;
      // Hashes the decoded String, so both stored forms of the same text hash alike, as equals
      // requires.
      hash = (53 * hash) + getDisplayMessage().hashCode();
    }
    if (hasTextMessageDetails()) {
      hash = (37 * hash) + TEXT_MESSAGE_DETAILS_FIELD_NUMBER;
      hash = (53 * hash) + getTextMessageDetails().hashCode();
    }
    if (hasSuperChatDetails()) {
      hash = (37 * hash) + SUPER_CHAT_DETAILS_FIELD_NUMBER;
      hash = (53 * hash) + getSuperChatDetails().hashCode();
    }
    if (hasSuperStickerDetails()) {
      hash = (37 * hash) + SUPER_STICKER_DETAILS_FIELD_NUMBER;
      hash = (53 * hash) + getSuperStickerDetails().hashCode();
    }
    if (hasNewSponsorDetails()) {
      hash = (37 * hash) + NEW_SPONSOR_DETAILS_FIELD_NUMBER;
      hash = (53 * hash) + getNewSponsorDetails().hashCode();
    }
    if (hasMemberMilestoneChatDetails()) {
      hash = (37 * hash) + MEMBER_MILESTONE_CHAT_DETAILS_FIELD_NUMBER;
      hash = (53 * hash) + getMemberMilestoneChatDetails().hashCode();
    }
    if (hasMembershipGiftingDetails()) {
      hash = (37 * hash) + MEMBERSHIP_GIFTING_DETAILS_FIELD_NUMBER;
      hash = (53 * hash) + getMembershipGiftingDetails().hashCode();
    }
    if (hasGiftMembershipReceivedDetails()) {
      hash = (37 * hash) + GIFT_MEMBERSHIP_RECEIVED_DETAILS_FIELD_NUMBER;
      hash = (53 * hash) + getGiftMembershipReceivedDetails().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    // Caching is safe because the message cannot change after build.
    memoizedHashCode = hash;
    return hash;
  }

  public static com.teldara.streamchat.youtube.LiveChatMessageSnippet parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload goes through PARSER. Malformed input raises
    // InvalidProtocolBufferException with whatever was parsed attached as an unfinished message.
    return PARSER.parseFrom(data);
  }
  public static com.teldara.streamchat.youtube.LiveChatMessageSnippet parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.teldara.streamchat.youtube.LiveChatMessageSnippet parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.teldara.streamchat.youtube.LiveChatMessageSnippet parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.teldara.streamchat.youtube.LiveChatMessageSnippet parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.teldara.streamchat.youtube.LiveChatMessageSnippet parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.teldara.streamchat.youtube.LiveChatMessageSnippet parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream overloads use parseWithIOException, so failures of the stream itself reach callers as
    // IOException rather than wrapped in a parse exception.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.teldara.streamchat.youtube.LiveChatMessageSnippet parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.teldara.streamchat.youtube.LiveChatMessageSnippet parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can be
    // read one after another from one stream.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.teldara.streamchat.youtube.LiveChatMessageSnippet parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.teldara.streamchat.youtube.LiveChatMessageSnippet parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    // CodedInputStream overloads read from the stream's current position and leave it after the
    // parsed message.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.teldara.streamchat.youtube.LiveChatMessageSnippet parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance returns an empty Builder without merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.teldara.streamchat.youtube.LiveChatMessageSnippet prototype) {
    // Copies the prototype's set fields into a new builder through mergeFrom. The prototype itself
    // is left as it was.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Skips the merge for the default instance, which has nothing set. Any other message has its
    // fields copied in one by one.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // The builder is tied to a parent builder, so edits inside it notify the enclosing builder
    // through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code youtube.api.v3.LiveChatMessageSnippet}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:youtube.api.v3.LiveChatMessageSnippet)
      com.teldara.streamchat.youtube.LiveChatMessageSnippetOrBuilder {
    /**
     * Returns the same descriptor the message uses, so reflection on a Builder sees the same
     * fields.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.teldara.streamchat.youtube.YoutubeLiveChat.internal_static_youtube_api_v3_LiveChatMessageSnippet_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The same accessor table serves both the message class and the Builder class.
      return com.teldara.streamchat.youtube.YoutubeLiveChat.internal_static_youtube_api_v3_LiveChatMessageSnippet_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.teldara.streamchat.youtube.LiveChatMessageSnippet.class, com.teldara.streamchat.youtube.LiveChatMessageSnippet.Builder.class);
    }

    // Construct using com.teldara.streamchat.youtube.LiveChatMessageSnippet.newBuilder()
    private Builder() {
      // Field builders are normally created on the first nested edit.
      // maybeForceBuilderInitialization creates all seven eagerly only when the library flag
      // alwaysUseFieldBuilders is on.
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        // Each call creates the field builder and moves the current value into it. Presence bits
        // are not touched here.
        getTextMessageDetailsFieldBuilder();
        getSuperChatDetailsFieldBuilder();
        getSuperStickerDetailsFieldBuilder();
        getNewSponsorDetailsFieldBuilder();
        getMemberMilestoneChatDetailsFieldBuilder();
        getMembershipGiftingDetailsFieldBuilder();
        getGiftMembershipReceivedDetailsFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      // Resets inherited state such as unknown fields first, then every presence bit and field
      // value. After this the builder matches a new one.
      super.clear();
      bitField0_ = 0;
      type_ = 0;
      displayMessage_ = "";
      textMessageDetails_ = null;
      // Disposing detaches the nested builder from this parent, so a nested builder handed out
      // earlier no longer reports changes here. Nulling it makes the plain field the holder again.
      if (textMessageDetailsBuilder_ != null) {
        textMessageDetailsBuilder_.dispose();
        textMessageDetailsBuilder_ = null;
      }
      superChatDetails_ = null;
      if (superChatDetailsBuilder_ != null) {
        superChatDetailsBuilder_.dispose();
        superChatDetailsBuilder_ = null;
      }
      superStickerDetails_ = null;
      if (superStickerDetailsBuilder_ != null) {
        superStickerDetailsBuilder_.dispose();
        superStickerDetailsBuilder_ = null;
      }
      newSponsorDetails_ = null;
      if (newSponsorDetailsBuilder_ != null) {
        newSponsorDetailsBuilder_.dispose();
        newSponsorDetailsBuilder_ = null;
      }
      memberMilestoneChatDetails_ = null;
      if (memberMilestoneChatDetailsBuilder_ != null) {
        memberMilestoneChatDetailsBuilder_.dispose();
        memberMilestoneChatDetailsBuilder_ = null;
      }
      membershipGiftingDetails_ = null;
      if (membershipGiftingDetailsBuilder_ != null) {
        membershipGiftingDetailsBuilder_.dispose();
        membershipGiftingDetailsBuilder_ = null;
      }
      giftMembershipReceivedDetails_ = null;
      if (giftMembershipReceivedDetailsBuilder_ != null) {
        giftMembershipReceivedDetailsBuilder_.dispose();
        giftMembershipReceivedDetailsBuilder_ = null;
      }
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.teldara.streamchat.youtube.YoutubeLiveChat.internal_static_youtube_api_v3_LiveChatMessageSnippet_descriptor;
    }

    @java.lang.Override
    public com.teldara.streamchat.youtube.LiveChatMessageSnippet getDefaultInstanceForType() {
      return com.teldara.streamchat.youtube.LiveChatMessageSnippet.getDefaultInstance();
    }

    @java.lang.Override
    public com.teldara.streamchat.youtube.LiveChatMessageSnippet build() {
      com.teldara.streamchat.youtube.LiveChatMessageSnippet result = buildPartial();
      // build throws only when isInitialized is false, and this message has no required fields.
      // build and buildPartial therefore return equal messages.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.teldara.streamchat.youtube.LiveChatMessageSnippet buildPartial() {
      com.teldara.streamchat.youtube.LiveChatMessageSnippet result = new com.teldara.streamchat.youtube.LiveChatMessageSnippet(this);
      // Skips copying when nothing is set. The new message then keeps its initialiser defaults.
      if (bitField0_ != 0) { buildPartial0(result); }
      // onBuilt is called even when nothing was copied, so the library sees every build.
      onBuilt();
      return result;
    }

    private void buildPartial0(com.teldara.streamchat.youtube.LiveChatMessageSnippet result) {
      // Copies only fields whose bit is set and collects those bits, then ORs them into the
      // result. Example: a builder with bits 0x1 and 0x8 yields a message with bitField0_ 0x9 and
      // every other field at its default.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.type_ = type_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // Passes on whichever form the builder holds, String or ByteString. The message's getters
        // convert it later as needed.
        result.displayMessage_ = displayMessage_;
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // When a field builder exists it owns the current value and the plain field is null, so
        // the message is built from the field builder. Otherwise the stored message object is
        // shared as it is.
        result.textMessageDetails_ = textMessageDetailsBuilder_ == null
            ? textMessageDetails_
            : textMessageDetailsBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.superChatDetails_ = superChatDetailsBuilder_ == null
            ? superChatDetails_
            : superChatDetailsBuilder_.build();
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.superStickerDetails_ = superStickerDetailsBuilder_ == null
            ? superStickerDetails_
            : superStickerDetailsBuilder_.build();
        to_bitField0_ |= 0x00000010;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.newSponsorDetails_ = newSponsorDetailsBuilder_ == null
            ? newSponsorDetails_
            : newSponsorDetailsBuilder_.build();
        to_bitField0_ |= 0x00000020;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.memberMilestoneChatDetails_ = memberMilestoneChatDetailsBuilder_ == null
            ? memberMilestoneChatDetails_
            : memberMilestoneChatDetailsBuilder_.build();
        to_bitField0_ |= 0x00000040;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.membershipGiftingDetails_ = membershipGiftingDetailsBuilder_ == null
            ? membershipGiftingDetails_
            : membershipGiftingDetailsBuilder_.build();
        to_bitField0_ |= 0x00000080;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.giftMembershipReceivedDetails_ = giftMembershipReceivedDetailsBuilder_ == null
            ? giftMembershipReceivedDetails_
            : giftMembershipReceivedDetailsBuilder_.build();
        to_bitField0_ |= 0x00000100;
      }
      // ORs rather than assigns the bits, keeping any already set on the new message, which are
      // none for a fresh instance.
      result.bitField0_ |= to_bitField0_;
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, java.lang.Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.addRepeatedField(field, value);
    }
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Messages of the same type take the typed path below. Any other message is merged by
      // descriptor in the superclass.
      if (other instanceof com.teldara.streamchat.youtube.LiveChatMessageSnippet) {
        return mergeFrom((com.teldara.streamchat.youtube.LiveChatMessageSnippet)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.teldara.streamchat.youtube.LiveChatMessageSnippet other) {
      // Merging the default instance changes nothing, so it returns before any change is
      // signalled.
      if (other == com.teldara.streamchat.youtube.LiveChatMessageSnippet.getDefaultInstance()) return this;
      // A value present in other overwrites this builder's value. Fields absent in other leave
      // this builder's values untouched.
      if (other.hasType()) {
        setType(other.getType());
      }
      if (other.hasDisplayMessage()) {
        // Copies the raw field, String or ByteString, so no UTF-8 decoding happens during the
        // merge.
        displayMessage_ = other.displayMessage_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (other.hasTextMessageDetails()) {
        // Nested messages are merged field by field through the mergeX methods rather than
        // replaced outright.
        mergeTextMessageDetails(other.getTextMessageDetails());
      }
      if (other.hasSuperChatDetails()) {
        mergeSuperChatDetails(other.getSuperChatDetails());
      }
      if (other.hasSuperStickerDetails()) {
        mergeSuperStickerDetails(other.getSuperStickerDetails());
      }
      if (other.hasNewSponsorDetails()) {
        mergeNewSponsorDetails(other.getNewSponsorDetails());
      }
      if (other.hasMemberMilestoneChatDetails()) {
        mergeMemberMilestoneChatDetails(other.getMemberMilestoneChatDetails());
      }
      if (other.hasMembershipGiftingDetails()) {
        mergeMembershipGiftingDetails(other.getMembershipGiftingDetails());
      }
      if (other.hasGiftMembershipReceivedDetails()) {
        mergeGiftMembershipReceivedDetails(other.getGiftMembershipReceivedDetails());
      }
      // Unknown fields from other are added to this builder's, not swapped in for them.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // No field here is required, so a builder is always ready to build.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is refused at the start. Pass ExtensionRegistryLite.getEmptyRegistry()
      // when no extensions are used.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop. Any other tag is the field
          // number × 8 plus the wire type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // An enum number with no constant, such as 9, is not stored in type_. It is kept as
              // an unknown varint under field 1, so it survives re-serialisation, and hasType
              // stays false unless an earlier known value set it.
              int tmpRaw = input.readEnum();
              com.teldara.streamchat.youtube.LiveChatMessageSnippet.Type tmpValue =
                  com.teldara.streamchat.youtube.LiveChatMessageSnippet.Type.forNumber(tmpRaw);
              if (tmpValue == null) {
                mergeUnknownVarintField(1, tmpRaw);
              } else {
                type_ = tmpRaw;
                bitField0_ |= 0x00000001;
              }
              break;
            } // case 8
            case 130: {
              // Keeps the raw bytes without checking UTF-8. Decoding waits until getDisplayMessage
              // is called.
              displayMessage_ = input.readBytes();
              bitField0_ |= 0x00000002;
              break;
            } // case 130
            case 154: {
              // Parses straight into the nested builder, so a second occurrence of field 19 merges
              // into the earlier value instead of replacing it.
              input.readMessage(
                  getTextMessageDetailsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 154
            case 218: {
              // Tag 218 is field 27 with wire type 2. The body is merged into the super-chat
              // details builder in the same way as field 19.
              input.readMessage(
                  getSuperChatDetailsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 218
            case 226: {
              // Tag 226 is field 28 with wire type 2, read into the super-sticker details builder.
              input.readMessage(
                  getSuperStickerDetailsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000010;
              break;
            } // case 226
            case 234: {
              // Tag 234 is field 29 with wire type 2, read into the new-sponsor details builder.
              input.readMessage(
                  getNewSponsorDetailsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000020;
              break;
            } // case 234
            case 242: {
              // Tag 242 is field 30 with wire type 2, read into the member-milestone details
              // builder.
              input.readMessage(
                  getMemberMilestoneChatDetailsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000040;
              break;
            } // case 242
            case 250: {
              // Tag 250 is field 31 with wire type 2, read into the membership-gifting details
              // builder.
              input.readMessage(
                  getMembershipGiftingDetailsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000080;
              break;
            } // case 250
            case 258: {
              // Tag 258 is field 32 with wire type 2, read into the gift-membership-received
              // details builder.
              input.readMessage(
                  getGiftMembershipReceivedDetailsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000100;
              break;
            } // case 258
            default: {
              // Unrecognised tags are kept as unknown fields. A false result from
              // parseUnknownField means an end-group tag, which closes this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Re-throws the underlying IOException when the parse error wrapped one, so stream
        // failures reach callers as IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, so a parent builder learns of the fields merged before the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Same bit layout as the message's bitField0_. buildPartial0 copies the set bits across.
     */
    private int bitField0_;

    /**
     * Holds the raw wire number, as the message does. setType stores only numbers taken from an
     * enum constant.
     */
    private int type_ = 0;
    /**
     * <code>.youtube.api.v3.LiveChatMessageSnippet.Type type = 1;</code>
     * @return Whether the type field is set.
     */
    @java.lang.Override public boolean hasType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.youtube.api.v3.LiveChatMessageSnippet.Type type = 1;</code>
     * @return The type.
     */
    @java.lang.Override public com.teldara.streamchat.youtube.LiveChatMessageSnippet.Type getType() {
      // Maps a number with no constant to INVALID_TYPE, the same as the message getter.
      com.teldara.streamchat.youtube.LiveChatMessageSnippet.Type result = com.teldara.streamchat.youtube.LiveChatMessageSnippet.Type.forNumber(type_);
      return result == null ? com.teldara.streamchat.youtube.LiveChatMessageSnippet.Type.INVALID_TYPE : result;
    }
    /**
     * <code>.youtube.api.v3.LiveChatMessageSnippet.Type type = 1;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(com.teldara.streamchat.youtube.LiveChatMessageSnippet.Type value) {
      // Null is refused. Use clearType to remove the type, which also clears the presence bit.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      type_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.youtube.api.v3.LiveChatMessageSnippet.Type type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      // Clears both the bit and the value, so hasType turns false and getType returns
      // INVALID_TYPE.
      bitField0_ = (bitField0_ & ~0x00000001);
      type_ = 0;
      onChanged();
      return this;
    }

    /**
     * Uses the same String-or-ByteString scheme as the message field, but is not volatile here.
     */
    private java.lang.Object displayMessage_ = "";
    /**
     * <code>optional string display_message = 16;</code>
     * @return Whether the displayMessage field is set.
     */
    public boolean hasDisplayMessage() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string display_message = 16;</code>
     * @return The displayMessage.
     */
    public java.lang.String getDisplayMessage() {
      java.lang.Object ref = displayMessage_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          // Caches only a valid decoding, so invalid bytes stay unchanged for serialisation.
          displayMessage_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>optional string display_message = 16;</code>
     * @return The bytes for displayMessage.
     */
    public com.google.protobuf.ByteString
        getDisplayMessageBytes() {
      java.lang.Object ref = displayMessage_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        // Keeps the encoded bytes, so repeated calls do not encode again.
        displayMessage_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>optional string display_message = 16;</code>
     * @param value The displayMessage to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayMessage(
        java.lang.String value) {
      // Null is refused. An empty string is accepted and still marks the field present.
      if (value == null) { throw new NullPointerException(); }
      displayMessage_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>optional string display_message = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearDisplayMessage() {
      // Resets the value to the default instance's, which is empty, and clears the presence bit,
      // so hasDisplayMessage turns false.
      displayMessage_ = getDefaultInstance().getDisplayMessage();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>optional string display_message = 16;</code>
     * @param value The bytes for displayMessage to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayMessageBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Stores the bytes as given without a UTF-8 check. Invalid bytes later decode leniently and
      // are not cached by getDisplayMessage.
      displayMessage_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private com.teldara.streamchat.youtube.LiveChatTextMessageDetails textMessageDetails_;
    /**
     * At most one of textMessageDetails_ and textMessageDetailsBuilder_ holds the value. Once the
     * field builder exists, the plain field is nulled and every read and write goes through the
     * field builder.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatTextMessageDetails, com.teldara.streamchat.youtube.LiveChatTextMessageDetails.Builder, com.teldara.streamchat.youtube.LiveChatTextMessageDetailsOrBuilder> textMessageDetailsBuilder_;
    /**
     * <code>optional .youtube.api.v3.LiveChatTextMessageDetails text_message_details = 19;</code>
     * @return Whether the textMessageDetails field is set.
     */
    public boolean hasTextMessageDetails() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatTextMessageDetails text_message_details = 19;</code>
     * @return The textMessageDetails.
     */
    public com.teldara.streamchat.youtube.LiveChatTextMessageDetails getTextMessageDetails() {
      // Reads from whichever holder currently owns the value. An unset value reads as the default
      // instance.
      if (textMessageDetailsBuilder_ == null) {
        return textMessageDetails_ == null ? com.teldara.streamchat.youtube.LiveChatTextMessageDetails.getDefaultInstance() : textMessageDetails_;
      } else {
        return textMessageDetailsBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatTextMessageDetails text_message_details = 19;</code>
     */
    public Builder setTextMessageDetails(com.teldara.streamchat.youtube.LiveChatTextMessageDetails value) {
      if (textMessageDetailsBuilder_ == null) {
        // Null is refused on the plain path. With a field builder the check is left to setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        textMessageDetails_ = value;
      } else {
        textMessageDetailsBuilder_.setMessage(value);
      }
      // The bit is set on both paths, so hasTextMessageDetails reports true afterwards.
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatTextMessageDetails text_message_details = 19;</code>
     */
    public Builder setTextMessageDetails(
        com.teldara.streamchat.youtube.LiveChatTextMessageDetails.Builder builderForValue) {
      if (textMessageDetailsBuilder_ == null) {
        // Builds the given builder right away, so later edits to builderForValue do not reach this
        // field.
        textMessageDetails_ = builderForValue.build();
      } else {
        textMessageDetailsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatTextMessageDetails text_message_details = 19;</code>
     */
    public Builder mergeTextMessageDetails(com.teldara.streamchat.youtube.LiveChatTextMessageDetails value) {
      if (textMessageDetailsBuilder_ == null) {
        // Merges into the existing value only when it is set and is not the shared default
        // instance. Otherwise the incoming message simply replaces it. Example: merging {a} into
        // an unset field stores {a} itself, while merging {b} into a set {a} yields a combined
        // message built through a nested builder.
        if (((bitField0_ & 0x00000004) != 0) &&
          textMessageDetails_ != null &&
          textMessageDetails_ != com.teldara.streamchat.youtube.LiveChatTextMessageDetails.getDefaultInstance()) {
          // getTextMessageDetailsBuilder creates the field builder and moves the current value
          // into it before the merge.
          getTextMessageDetailsBuilder().mergeFrom(value);
        } else {
          textMessageDetails_ = value;
        }
      } else {
        textMessageDetailsBuilder_.mergeFrom(value);
      }
      if (textMessageDetails_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatTextMessageDetails text_message_details = 19;</code>
     */
    public Builder clearTextMessageDetails() {
      // Clears the bit, the plain field and any field builder together, so no stale copy is left
      // behind.
      bitField0_ = (bitField0_ & ~0x00000004);
      textMessageDetails_ = null;
      if (textMessageDetailsBuilder_ != null) {
        textMessageDetailsBuilder_.dispose();
        textMessageDetailsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatTextMessageDetails text_message_details = 19;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatTextMessageDetails.Builder getTextMessageDetailsBuilder() {
      // Marks the field present as soon as the builder is requested, even if nothing is then
      // edited. A later build then writes at least an empty nested message: two tag bytes and a
      // zero length.
      bitField0_ |= 0x00000004;
      onChanged();
      return getTextMessageDetailsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatTextMessageDetails text_message_details = 19;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatTextMessageDetailsOrBuilder getTextMessageDetailsOrBuilder() {
      // Returns the live nested view when a field builder exists, which avoids building a message
      // just to read it.
      if (textMessageDetailsBuilder_ != null) {
        return textMessageDetailsBuilder_.getMessageOrBuilder();
      } else {
        return textMessageDetails_ == null ?
            com.teldara.streamchat.youtube.LiveChatTextMessageDetails.getDefaultInstance() : textMessageDetails_;
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatTextMessageDetails text_message_details = 19;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatTextMessageDetails, com.teldara.streamchat.youtube.LiveChatTextMessageDetails.Builder, com.teldara.streamchat.youtube.LiveChatTextMessageDetailsOrBuilder> 
        getTextMessageDetailsFieldBuilder() {
      // Created on first need and seeded with the current value. getParentForChildren links it so
      // nested edits call onChanged here, and isClean passes on whether this builder has unbuilt
      // changes.
      if (textMessageDetailsBuilder_ == null) {
        textMessageDetailsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.teldara.streamchat.youtube.LiveChatTextMessageDetails, com.teldara.streamchat.youtube.LiveChatTextMessageDetails.Builder, com.teldara.streamchat.youtube.LiveChatTextMessageDetailsOrBuilder>(
                getTextMessageDetails(),
                getParentForChildren(),
                isClean());
        // Ownership moves to the field builder. Nulling the plain field keeps a single holder of
        // the value.
        textMessageDetails_ = null;
      }
      return textMessageDetailsBuilder_;
    }

    /**
     * Follows the same single-holder scheme as textMessageDetails, with bit 0x8.
     */
    private com.teldara.streamchat.youtube.LiveChatSuperChatDetails superChatDetails_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatSuperChatDetails, com.teldara.streamchat.youtube.LiveChatSuperChatDetails.Builder, com.teldara.streamchat.youtube.LiveChatSuperChatDetailsOrBuilder> superChatDetailsBuilder_;
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperChatDetails super_chat_details = 27;</code>
     * @return Whether the superChatDetails field is set.
     */
    public boolean hasSuperChatDetails() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperChatDetails super_chat_details = 27;</code>
     * @return The superChatDetails.
     */
    public com.teldara.streamchat.youtube.LiveChatSuperChatDetails getSuperChatDetails() {
      // Reads from the field builder when one exists, otherwise from the plain field or the
      // default instance.
      if (superChatDetailsBuilder_ == null) {
        return superChatDetails_ == null ? com.teldara.streamchat.youtube.LiveChatSuperChatDetails.getDefaultInstance() : superChatDetails_;
      } else {
        return superChatDetailsBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperChatDetails super_chat_details = 27;</code>
     */
    public Builder setSuperChatDetails(com.teldara.streamchat.youtube.LiveChatSuperChatDetails value) {
      if (superChatDetailsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        superChatDetails_ = value;
      } else {
        superChatDetailsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperChatDetails super_chat_details = 27;</code>
     */
    public Builder setSuperChatDetails(
        com.teldara.streamchat.youtube.LiveChatSuperChatDetails.Builder builderForValue) {
      if (superChatDetailsBuilder_ == null) {
        // Builds builderForValue at once, so its later edits are not seen here.
        superChatDetails_ = builderForValue.build();
      } else {
        superChatDetailsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperChatDetails super_chat_details = 27;</code>
     */
    public Builder mergeSuperChatDetails(com.teldara.streamchat.youtube.LiveChatSuperChatDetails value) {
      if (superChatDetailsBuilder_ == null) {
        // Merges only into a set, non-default value, otherwise replaces it, as for
        // textMessageDetails.
        if (((bitField0_ & 0x00000008) != 0) &&
          superChatDetails_ != null &&
          superChatDetails_ != com.teldara.streamchat.youtube.LiveChatSuperChatDetails.getDefaultInstance()) {
          getSuperChatDetailsBuilder().mergeFrom(value);
        } else {
          superChatDetails_ = value;
        }
      } else {
        superChatDetailsBuilder_.mergeFrom(value);
      }
      if (superChatDetails_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperChatDetails super_chat_details = 27;</code>
     */
    public Builder clearSuperChatDetails() {
      // Drops the bit, the value and any field builder for field 27.
      bitField0_ = (bitField0_ & ~0x00000008);
      superChatDetails_ = null;
      if (superChatDetailsBuilder_ != null) {
        superChatDetailsBuilder_.dispose();
        superChatDetailsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperChatDetails super_chat_details = 27;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatSuperChatDetails.Builder getSuperChatDetailsBuilder() {
      // Requesting the builder marks field 27 present even without edits.
      bitField0_ |= 0x00000008;
      onChanged();
      return getSuperChatDetailsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperChatDetails super_chat_details = 27;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatSuperChatDetailsOrBuilder getSuperChatDetailsOrBuilder() {
      if (superChatDetailsBuilder_ != null) {
        return superChatDetailsBuilder_.getMessageOrBuilder();
      } else {
        return superChatDetails_ == null ?
            com.teldara.streamchat.youtube.LiveChatSuperChatDetails.getDefaultInstance() : superChatDetails_;
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperChatDetails super_chat_details = 27;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatSuperChatDetails, com.teldara.streamchat.youtube.LiveChatSuperChatDetails.Builder, com.teldara.streamchat.youtube.LiveChatSuperChatDetailsOrBuilder> 
        getSuperChatDetailsFieldBuilder() {
      // Lazily creates the field builder linked to this builder, then hands ownership of the value
      // to it.
      if (superChatDetailsBuilder_ == null) {
        superChatDetailsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.teldara.streamchat.youtube.LiveChatSuperChatDetails, com.teldara.streamchat.youtube.LiveChatSuperChatDetails.Builder, com.teldara.streamchat.youtube.LiveChatSuperChatDetailsOrBuilder>(
                getSuperChatDetails(),
                getParentForChildren(),
                isClean());
        superChatDetails_ = null;
      }
      return superChatDetailsBuilder_;
    }

    /**
     * Follows the same single-holder scheme, with bit 0x10 for field 28.
     */
    private com.teldara.streamchat.youtube.LiveChatSuperStickerDetails superStickerDetails_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatSuperStickerDetails, com.teldara.streamchat.youtube.LiveChatSuperStickerDetails.Builder, com.teldara.streamchat.youtube.LiveChatSuperStickerDetailsOrBuilder> superStickerDetailsBuilder_;
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperStickerDetails super_sticker_details = 28;</code>
     * @return Whether the superStickerDetails field is set.
     */
    public boolean hasSuperStickerDetails() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperStickerDetails super_sticker_details = 28;</code>
     * @return The superStickerDetails.
     */
    public com.teldara.streamchat.youtube.LiveChatSuperStickerDetails getSuperStickerDetails() {
      // Reads from the field builder when one exists, otherwise from the plain field or the
      // default instance.
      if (superStickerDetailsBuilder_ == null) {
        return superStickerDetails_ == null ? com.teldara.streamchat.youtube.LiveChatSuperStickerDetails.getDefaultInstance() : superStickerDetails_;
      } else {
        return superStickerDetailsBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperStickerDetails super_sticker_details = 28;</code>
     */
    public Builder setSuperStickerDetails(com.teldara.streamchat.youtube.LiveChatSuperStickerDetails value) {
      if (superStickerDetailsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        superStickerDetails_ = value;
      } else {
        superStickerDetailsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperStickerDetails super_sticker_details = 28;</code>
     */
    public Builder setSuperStickerDetails(
        com.teldara.streamchat.youtube.LiveChatSuperStickerDetails.Builder builderForValue) {
      if (superStickerDetailsBuilder_ == null) {
        // Builds builderForValue at once, so its later edits are not seen here.
        superStickerDetails_ = builderForValue.build();
      } else {
        superStickerDetailsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperStickerDetails super_sticker_details = 28;</code>
     */
    public Builder mergeSuperStickerDetails(com.teldara.streamchat.youtube.LiveChatSuperStickerDetails value) {
      if (superStickerDetailsBuilder_ == null) {
        // Merges only into a set, non-default value, otherwise replaces it.
        if (((bitField0_ & 0x00000010) != 0) &&
          superStickerDetails_ != null &&
          superStickerDetails_ != com.teldara.streamchat.youtube.LiveChatSuperStickerDetails.getDefaultInstance()) {
          getSuperStickerDetailsBuilder().mergeFrom(value);
        } else {
          superStickerDetails_ = value;
        }
      } else {
        superStickerDetailsBuilder_.mergeFrom(value);
      }
      if (superStickerDetails_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperStickerDetails super_sticker_details = 28;</code>
     */
    public Builder clearSuperStickerDetails() {
      // Drops the bit, the value and any field builder for field 28.
      bitField0_ = (bitField0_ & ~0x00000010);
      superStickerDetails_ = null;
      if (superStickerDetailsBuilder_ != null) {
        superStickerDetailsBuilder_.dispose();
        superStickerDetailsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperStickerDetails super_sticker_details = 28;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatSuperStickerDetails.Builder getSuperStickerDetailsBuilder() {
      // Requesting the builder marks field 28 present even without edits.
      bitField0_ |= 0x00000010;
      onChanged();
      return getSuperStickerDetailsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperStickerDetails super_sticker_details = 28;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatSuperStickerDetailsOrBuilder getSuperStickerDetailsOrBuilder() {
      if (superStickerDetailsBuilder_ != null) {
        return superStickerDetailsBuilder_.getMessageOrBuilder();
      } else {
        return superStickerDetails_ == null ?
            com.teldara.streamchat.youtube.LiveChatSuperStickerDetails.getDefaultInstance() : superStickerDetails_;
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatSuperStickerDetails super_sticker_details = 28;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatSuperStickerDetails, com.teldara.streamchat.youtube.LiveChatSuperStickerDetails.Builder, com.teldara.streamchat.youtube.LiveChatSuperStickerDetailsOrBuilder> 
        getSuperStickerDetailsFieldBuilder() {
      if (superStickerDetailsBuilder_ == null) {
        superStickerDetailsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.teldara.streamchat.youtube.LiveChatSuperStickerDetails, com.teldara.streamchat.youtube.LiveChatSuperStickerDetails.Builder, com.teldara.streamchat.youtube.LiveChatSuperStickerDetailsOrBuilder>(
                getSuperStickerDetails(),
                getParentForChildren(),
                isClean());
        // The plain field is nulled once the field builder owns the value.
        superStickerDetails_ = null;
      }
      return superStickerDetailsBuilder_;
    }

    /**
     * Follows the same single-holder scheme, with bit 0x20 for field 29.
     */
    private com.teldara.streamchat.youtube.LiveChatNewSponsorDetails newSponsorDetails_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatNewSponsorDetails, com.teldara.streamchat.youtube.LiveChatNewSponsorDetails.Builder, com.teldara.streamchat.youtube.LiveChatNewSponsorDetailsOrBuilder> newSponsorDetailsBuilder_;
    /**
     * <code>optional .youtube.api.v3.LiveChatNewSponsorDetails new_sponsor_details = 29;</code>
     * @return Whether the newSponsorDetails field is set.
     */
    public boolean hasNewSponsorDetails() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatNewSponsorDetails new_sponsor_details = 29;</code>
     * @return The newSponsorDetails.
     */
    public com.teldara.streamchat.youtube.LiveChatNewSponsorDetails getNewSponsorDetails() {
      // Reads from the field builder when one exists, otherwise from the plain field or the
      // default instance.
      if (newSponsorDetailsBuilder_ == null) {
        return newSponsorDetails_ == null ? com.teldara.streamchat.youtube.LiveChatNewSponsorDetails.getDefaultInstance() : newSponsorDetails_;
      } else {
        return newSponsorDetailsBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatNewSponsorDetails new_sponsor_details = 29;</code>
     */
    public Builder setNewSponsorDetails(com.teldara.streamchat.youtube.LiveChatNewSponsorDetails value) {
      if (newSponsorDetailsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        newSponsorDetails_ = value;
      } else {
        newSponsorDetailsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatNewSponsorDetails new_sponsor_details = 29;</code>
     */
    public Builder setNewSponsorDetails(
        com.teldara.streamchat.youtube.LiveChatNewSponsorDetails.Builder builderForValue) {
      if (newSponsorDetailsBuilder_ == null) {
        // Builds builderForValue at once, so its later edits are not seen here.
        newSponsorDetails_ = builderForValue.build();
      } else {
        newSponsorDetailsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatNewSponsorDetails new_sponsor_details = 29;</code>
     */
    public Builder mergeNewSponsorDetails(com.teldara.streamchat.youtube.LiveChatNewSponsorDetails value) {
      if (newSponsorDetailsBuilder_ == null) {
        // Merges only into a set, non-default value, otherwise replaces it.
        if (((bitField0_ & 0x00000020) != 0) &&
          newSponsorDetails_ != null &&
          newSponsorDetails_ != com.teldara.streamchat.youtube.LiveChatNewSponsorDetails.getDefaultInstance()) {
          getNewSponsorDetailsBuilder().mergeFrom(value);
        } else {
          newSponsorDetails_ = value;
        }
      } else {
        newSponsorDetailsBuilder_.mergeFrom(value);
      }
      if (newSponsorDetails_ != null) {
        bitField0_ |= 0x00000020;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatNewSponsorDetails new_sponsor_details = 29;</code>
     */
    public Builder clearNewSponsorDetails() {
      // Drops the bit, the value and any field builder for field 29.
      bitField0_ = (bitField0_ & ~0x00000020);
      newSponsorDetails_ = null;
      if (newSponsorDetailsBuilder_ != null) {
        newSponsorDetailsBuilder_.dispose();
        newSponsorDetailsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatNewSponsorDetails new_sponsor_details = 29;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatNewSponsorDetails.Builder getNewSponsorDetailsBuilder() {
      // Requesting the builder marks field 29 present even without edits.
      bitField0_ |= 0x00000020;
      onChanged();
      return getNewSponsorDetailsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatNewSponsorDetails new_sponsor_details = 29;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatNewSponsorDetailsOrBuilder getNewSponsorDetailsOrBuilder() {
      if (newSponsorDetailsBuilder_ != null) {
        return newSponsorDetailsBuilder_.getMessageOrBuilder();
      } else {
        return newSponsorDetails_ == null ?
            com.teldara.streamchat.youtube.LiveChatNewSponsorDetails.getDefaultInstance() : newSponsorDetails_;
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatNewSponsorDetails new_sponsor_details = 29;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatNewSponsorDetails, com.teldara.streamchat.youtube.LiveChatNewSponsorDetails.Builder, com.teldara.streamchat.youtube.LiveChatNewSponsorDetailsOrBuilder> 
        getNewSponsorDetailsFieldBuilder() {
      if (newSponsorDetailsBuilder_ == null) {
        newSponsorDetailsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.teldara.streamchat.youtube.LiveChatNewSponsorDetails, com.teldara.streamchat.youtube.LiveChatNewSponsorDetails.Builder, com.teldara.streamchat.youtube.LiveChatNewSponsorDetailsOrBuilder>(
                getNewSponsorDetails(),
                getParentForChildren(),
                isClean());
        // The plain field is nulled once the field builder owns the value.
        newSponsorDetails_ = null;
      }
      return newSponsorDetailsBuilder_;
    }

    /**
     * Follows the same single-holder scheme, with bit 0x40 for field 30.
     */
    private com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails memberMilestoneChatDetails_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails, com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails.Builder, com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetailsOrBuilder> memberMilestoneChatDetailsBuilder_;
    /**
     * <code>optional .youtube.api.v3.LiveChatMemberMilestoneChatDetails member_milestone_chat_details = 30;</code>
     * @return Whether the memberMilestoneChatDetails field is set.
     */
    public boolean hasMemberMilestoneChatDetails() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMemberMilestoneChatDetails member_milestone_chat_details = 30;</code>
     * @return The memberMilestoneChatDetails.
     */
    public com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails getMemberMilestoneChatDetails() {
      // Reads from the field builder when one exists, otherwise from the plain field or the
      // default instance.
      if (memberMilestoneChatDetailsBuilder_ == null) {
        return memberMilestoneChatDetails_ == null ? com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails.getDefaultInstance() : memberMilestoneChatDetails_;
      } else {
        return memberMilestoneChatDetailsBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMemberMilestoneChatDetails member_milestone_chat_details = 30;</code>
     */
    public Builder setMemberMilestoneChatDetails(com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails value) {
      if (memberMilestoneChatDetailsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        memberMilestoneChatDetails_ = value;
      } else {
        memberMilestoneChatDetailsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMemberMilestoneChatDetails member_milestone_chat_details = 30;</code>
     */
    public Builder setMemberMilestoneChatDetails(
        com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails.Builder builderForValue) {
      if (memberMilestoneChatDetailsBuilder_ == null) {
        // Builds builderForValue at once, so its later edits are not seen here.
        memberMilestoneChatDetails_ = builderForValue.build();
      } else {
        memberMilestoneChatDetailsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMemberMilestoneChatDetails member_milestone_chat_details = 30;</code>
     */
    public Builder mergeMemberMilestoneChatDetails(com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails value) {
      if (memberMilestoneChatDetailsBuilder_ == null) {
        // Merges only into a set, non-default value, otherwise replaces it.
        if (((bitField0_ & 0x00000040) != 0) &&
          memberMilestoneChatDetails_ != null &&
          memberMilestoneChatDetails_ != com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails.getDefaultInstance()) {
          getMemberMilestoneChatDetailsBuilder().mergeFrom(value);
        } else {
          memberMilestoneChatDetails_ = value;
        }
      } else {
        memberMilestoneChatDetailsBuilder_.mergeFrom(value);
      }
      if (memberMilestoneChatDetails_ != null) {
        bitField0_ |= 0x00000040;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMemberMilestoneChatDetails member_milestone_chat_details = 30;</code>
     */
    public Builder clearMemberMilestoneChatDetails() {
      // Drops the bit, the value and any field builder for field 30.
      bitField0_ = (bitField0_ & ~0x00000040);
      memberMilestoneChatDetails_ = null;
      if (memberMilestoneChatDetailsBuilder_ != null) {
        memberMilestoneChatDetailsBuilder_.dispose();
        memberMilestoneChatDetailsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMemberMilestoneChatDetails member_milestone_chat_details = 30;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails.Builder getMemberMilestoneChatDetailsBuilder() {
      // Requesting the builder marks field 30 present even without edits.
      bitField0_ |= 0x00000040;
      onChanged();
      return getMemberMilestoneChatDetailsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMemberMilestoneChatDetails member_milestone_chat_details = 30;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetailsOrBuilder getMemberMilestoneChatDetailsOrBuilder() {
      if (memberMilestoneChatDetailsBuilder_ != null) {
        return memberMilestoneChatDetailsBuilder_.getMessageOrBuilder();
      } else {
        return memberMilestoneChatDetails_ == null ?
            com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails.getDefaultInstance() : memberMilestoneChatDetails_;
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMemberMilestoneChatDetails member_milestone_chat_details = 30;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails, com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails.Builder, com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetailsOrBuilder> 
        getMemberMilestoneChatDetailsFieldBuilder() {
      if (memberMilestoneChatDetailsBuilder_ == null) {
        memberMilestoneChatDetailsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails, com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetails.Builder, com.teldara.streamchat.youtube.LiveChatMemberMilestoneChatDetailsOrBuilder>(
                getMemberMilestoneChatDetails(),
                getParentForChildren(),
                isClean());
        // The plain field is nulled once the field builder owns the value.
        memberMilestoneChatDetails_ = null;
      }
      return memberMilestoneChatDetailsBuilder_;
    }

    /**
     * Follows the same single-holder scheme, with bit 0x80 for field 31.
     */
    private com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails membershipGiftingDetails_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails, com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails.Builder, com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetailsOrBuilder> membershipGiftingDetailsBuilder_;
    /**
     * <code>optional .youtube.api.v3.LiveChatMembershipGiftingDetails membership_gifting_details = 31;</code>
     * @return Whether the membershipGiftingDetails field is set.
     */
    public boolean hasMembershipGiftingDetails() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMembershipGiftingDetails membership_gifting_details = 31;</code>
     * @return The membershipGiftingDetails.
     */
    public com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails getMembershipGiftingDetails() {
      // Reads from the field builder when one exists, otherwise from the plain field or the
      // default instance.
      if (membershipGiftingDetailsBuilder_ == null) {
        return membershipGiftingDetails_ == null ? com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails.getDefaultInstance() : membershipGiftingDetails_;
      } else {
        return membershipGiftingDetailsBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMembershipGiftingDetails membership_gifting_details = 31;</code>
     */
    public Builder setMembershipGiftingDetails(com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails value) {
      if (membershipGiftingDetailsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        membershipGiftingDetails_ = value;
      } else {
        membershipGiftingDetailsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMembershipGiftingDetails membership_gifting_details = 31;</code>
     */
    public Builder setMembershipGiftingDetails(
        com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails.Builder builderForValue) {
      if (membershipGiftingDetailsBuilder_ == null) {
        // Builds builderForValue at once, so its later edits are not seen here.
        membershipGiftingDetails_ = builderForValue.build();
      } else {
        membershipGiftingDetailsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMembershipGiftingDetails membership_gifting_details = 31;</code>
     */
    public Builder mergeMembershipGiftingDetails(com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails value) {
      if (membershipGiftingDetailsBuilder_ == null) {
        // Merges only into a set, non-default value, otherwise replaces it.
        if (((bitField0_ & 0x00000080) != 0) &&
          membershipGiftingDetails_ != null &&
          membershipGiftingDetails_ != com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails.getDefaultInstance()) {
          getMembershipGiftingDetailsBuilder().mergeFrom(value);
        } else {
          membershipGiftingDetails_ = value;
        }
      } else {
        membershipGiftingDetailsBuilder_.mergeFrom(value);
      }
      if (membershipGiftingDetails_ != null) {
        bitField0_ |= 0x00000080;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMembershipGiftingDetails membership_gifting_details = 31;</code>
     */
    public Builder clearMembershipGiftingDetails() {
      // Drops the bit, the value and any field builder for field 31.
      bitField0_ = (bitField0_ & ~0x00000080);
      membershipGiftingDetails_ = null;
      if (membershipGiftingDetailsBuilder_ != null) {
        membershipGiftingDetailsBuilder_.dispose();
        membershipGiftingDetailsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMembershipGiftingDetails membership_gifting_details = 31;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails.Builder getMembershipGiftingDetailsBuilder() {
      // Requesting the builder marks field 31 present even without edits.
      bitField0_ |= 0x00000080;
      onChanged();
      return getMembershipGiftingDetailsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMembershipGiftingDetails membership_gifting_details = 31;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetailsOrBuilder getMembershipGiftingDetailsOrBuilder() {
      if (membershipGiftingDetailsBuilder_ != null) {
        return membershipGiftingDetailsBuilder_.getMessageOrBuilder();
      } else {
        return membershipGiftingDetails_ == null ?
            com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails.getDefaultInstance() : membershipGiftingDetails_;
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatMembershipGiftingDetails membership_gifting_details = 31;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails, com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails.Builder, com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetailsOrBuilder> 
        getMembershipGiftingDetailsFieldBuilder() {
      if (membershipGiftingDetailsBuilder_ == null) {
        membershipGiftingDetailsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails, com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetails.Builder, com.teldara.streamchat.youtube.LiveChatMembershipGiftingDetailsOrBuilder>(
                getMembershipGiftingDetails(),
                getParentForChildren(),
                isClean());
        // The plain field is nulled once the field builder owns the value.
        membershipGiftingDetails_ = null;
      }
      return membershipGiftingDetailsBuilder_;
    }

    /**
     * Follows the same single-holder scheme, with bit 0x100 for field 32, the last presence bit in
     * use.
     */
    private com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails giftMembershipReceivedDetails_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails, com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails.Builder, com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetailsOrBuilder> giftMembershipReceivedDetailsBuilder_;
    /**
     * <code>optional .youtube.api.v3.LiveChatGiftMembershipReceivedDetails gift_membership_received_details = 32;</code>
     * @return Whether the giftMembershipReceivedDetails field is set.
     */
    public boolean hasGiftMembershipReceivedDetails() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatGiftMembershipReceivedDetails gift_membership_received_details = 32;</code>
     * @return The giftMembershipReceivedDetails.
     */
    public com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails getGiftMembershipReceivedDetails() {
      // Reads from the field builder when one exists, otherwise from the plain field or the
      // default instance.
      if (giftMembershipReceivedDetailsBuilder_ == null) {
        return giftMembershipReceivedDetails_ == null ? com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails.getDefaultInstance() : giftMembershipReceivedDetails_;
      } else {
        return giftMembershipReceivedDetailsBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatGiftMembershipReceivedDetails gift_membership_received_details = 32;</code>
     */
    public Builder setGiftMembershipReceivedDetails(com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails value) {
      if (giftMembershipReceivedDetailsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        giftMembershipReceivedDetails_ = value;
      } else {
        giftMembershipReceivedDetailsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatGiftMembershipReceivedDetails gift_membership_received_details = 32;</code>
     */
    public Builder setGiftMembershipReceivedDetails(
        com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails.Builder builderForValue) {
      if (giftMembershipReceivedDetailsBuilder_ == null) {
        // Builds builderForValue at once, so its later edits are not seen here.
        giftMembershipReceivedDetails_ = builderForValue.build();
      } else {
        giftMembershipReceivedDetailsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatGiftMembershipReceivedDetails gift_membership_received_details = 32;</code>
     */
    public Builder mergeGiftMembershipReceivedDetails(com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails value) {
      if (giftMembershipReceivedDetailsBuilder_ == null) {
        // Merges only into a set, non-default value, otherwise replaces it.
        if (((bitField0_ & 0x00000100) != 0) &&
          giftMembershipReceivedDetails_ != null &&
          giftMembershipReceivedDetails_ != com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails.getDefaultInstance()) {
          getGiftMembershipReceivedDetailsBuilder().mergeFrom(value);
        } else {
          giftMembershipReceivedDetails_ = value;
        }
      } else {
        giftMembershipReceivedDetailsBuilder_.mergeFrom(value);
      }
      if (giftMembershipReceivedDetails_ != null) {
        bitField0_ |= 0x00000100;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatGiftMembershipReceivedDetails gift_membership_received_details = 32;</code>
     */
    public Builder clearGiftMembershipReceivedDetails() {
      // Drops the bit, the value and any field builder for field 32.
      bitField0_ = (bitField0_ & ~0x00000100);
      giftMembershipReceivedDetails_ = null;
      if (giftMembershipReceivedDetailsBuilder_ != null) {
        giftMembershipReceivedDetailsBuilder_.dispose();
        giftMembershipReceivedDetailsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatGiftMembershipReceivedDetails gift_membership_received_details = 32;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails.Builder getGiftMembershipReceivedDetailsBuilder() {
      // Requesting the builder marks field 32 present even without edits.
      bitField0_ |= 0x00000100;
      onChanged();
      return getGiftMembershipReceivedDetailsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatGiftMembershipReceivedDetails gift_membership_received_details = 32;</code>
     */
    public com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetailsOrBuilder getGiftMembershipReceivedDetailsOrBuilder() {
      if (giftMembershipReceivedDetailsBuilder_ != null) {
        return giftMembershipReceivedDetailsBuilder_.getMessageOrBuilder();
      } else {
        return giftMembershipReceivedDetails_ == null ?
            com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails.getDefaultInstance() : giftMembershipReceivedDetails_;
      }
    }
    /**
     * <code>optional .youtube.api.v3.LiveChatGiftMembershipReceivedDetails gift_membership_received_details = 32;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails, com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails.Builder, com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetailsOrBuilder> 
        getGiftMembershipReceivedDetailsFieldBuilder() {
      if (giftMembershipReceivedDetailsBuilder_ == null) {
        giftMembershipReceivedDetailsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails, com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetails.Builder, com.teldara.streamchat.youtube.LiveChatGiftMembershipReceivedDetailsOrBuilder>(
                getGiftMembershipReceivedDetails(),
                getParentForChildren(),
                isClean());
        // The plain field is nulled once the field builder owns the value.
        giftMembershipReceivedDetails_ = null;
      }
      return giftMembershipReceivedDetailsBuilder_;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Replaces all unknown fields kept so far, unlike mergeUnknownFields, which adds to them.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Adds to the unknown fields already held. Builder.mergeFrom(LiveChatMessageSnippet) uses
      // this to carry over other's unknown fields.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:youtube.api.v3.LiveChatMessageSnippet)
  }

  // @@protoc_insertion_point(class_scope:youtube.api.v3.LiveChatMessageSnippet)
  private static final com.teldara.streamchat.youtube.LiveChatMessageSnippet DEFAULT_INSTANCE;
  static {
    // Built once with every presence bit clear. Several methods compare against it by identity,
    // such as mergeFrom and toBuilder, so it must stay a single shared instance.
    DEFAULT_INSTANCE = new com.teldara.streamchat.youtube.LiveChatMessageSnippet();
  }

  public static com.teldara.streamchat.youtube.LiveChatMessageSnippet getDefaultInstance() {
    // Returns the shared empty message, which unset nested fields elsewhere also resolve to
    // through their own default instances.
    return DEFAULT_INSTANCE;
  }

  @java.lang.Deprecated public static final com.google.protobuf.Parser<LiveChatMessageSnippet>
      PARSER = new com.google.protobuf.AbstractParser<LiveChatMessageSnippet>() {
    @java.lang.Override
    public LiveChatMessageSnippet parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse starts from a fresh, empty Builder, so nothing from earlier parses is carried
      // over.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On a parse error, attaches the fields read so far as an unfinished message, so callers
        // can inspect the partial result.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Turns a missing-required-field error into a parse error. With no required fields here,
        // buildPartial does not raise it.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Uses buildPartial because parsePartialFrom does not check initialization itself.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<LiveChatMessageSnippet> parser() {
    // Returns the same parser as the deprecated PARSER field. Use this accessor in new code.
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<LiveChatMessageSnippet> getParserForType() {
    // Lets generic library code parse this type from an instance, using the same parser.
    return PARSER;
  }

  @java.lang.Override
  public com.teldara.streamchat.youtube.LiveChatMessageSnippet getDefaultInstanceForType() {
    // Returns the shared empty message, the same as getDefaultInstance.
    return DEFAULT_INSTANCE;
  }

}
