package com.teldara.streamchat.youtube;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class YoutubeLiveChat {
    static final Descriptors.Descriptor internal_static_youtube_api_v3_LiveChatMessageListRequest_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_youtube_api_v3_LiveChatMessageListRequest_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_youtube_api_v3_LiveChatMessageListResponse_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_youtube_api_v3_LiveChatMessageListResponse_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_youtube_api_v3_LiveChatMessage_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_youtube_api_v3_LiveChatMessage_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_youtube_api_v3_LiveChatMessageAuthorDetails_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_youtube_api_v3_LiveChatMessageAuthorDetails_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_youtube_api_v3_LiveChatMessageSnippet_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_youtube_api_v3_LiveChatMessageSnippet_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_youtube_api_v3_LiveChatTextMessageDetails_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_youtube_api_v3_LiveChatTextMessageDetails_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_youtube_api_v3_LiveChatSuperChatDetails_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_youtube_api_v3_LiveChatSuperChatDetails_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_youtube_api_v3_LiveChatSuperStickerDetails_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_youtube_api_v3_LiveChatSuperStickerDetails_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_youtube_api_v3_SuperStickerMetadata_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_youtube_api_v3_SuperStickerMetadata_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_youtube_api_v3_LiveChatNewSponsorDetails_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_youtube_api_v3_LiveChatNewSponsorDetails_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_youtube_api_v3_LiveChatMemberMilestoneChatDetails_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_youtube_api_v3_LiveChatMemberMilestoneChatDetails_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_youtube_api_v3_LiveChatMembershipGiftingDetails_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_youtube_api_v3_LiveChatMembershipGiftingDetails_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_youtube_api_v3_LiveChatGiftMembershipReceivedDetails_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_youtube_api_v3_LiveChatGiftMembershipReceivedDetails_fieldAccessorTable;

    private static Descriptors.FileDescriptor descriptor;
    private YoutubeLiveChat() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = {"\n\u0017youtube_live_chat.proto\u0012\u000eyoutube.api.v3\"i\n\u001aLiveChatMessageListRequest\u0012\u0014\n\flive_chat_id\u0018\u0001 \u0001(\t\u0012\u0013\n\u000bmax_results\u0018b \u0001(\r\u0012\u0012\n\npage_token\u0018c \u0001(\t\u0012\f\n\u0004part\u0018d \u0003(\t\"}\n\u001bLiveChatMessageListResponse\u0012\u0012\n\noffline_at\u0018\u0002 \u0001(\t\u0012\u0019\n\u000fnext_page_token\u0018\u00fa\u0091\u0006 \u0001(\t\u0012/\n\u0005items\u0018\u00ef\u0007 \u0003(\u000b2\u001f.youtube.api.v3.LiveChatMessage\"\u009c\u0001\n\u000fLiveChatMessage\u0012\n\n\u0002id\u0018e \u0001(\t\u00127\n\u0007snippet\u0018\u0002 \u0001(\u000b2&.youtube.api.v3.LiveChatMessageSnippet\u0012D\n\u000eauthor_details\u0018\u0003 \u0001(\u000b2,.youtube.api.v3.LiveChatMessageAuthorDetails\"\u0094\u0001\n\u001cLiveChatMessageAuthorDetails\u0012\u0014\n\fdisplay_name\u0018g \u0001(\t\u0012\u0013\n\u000bis_verified\u0018i \u0001(\b\u0012\u0015\n\ris_chat_owner\u0018j \u0001(\b\u0012\u0017\n\u000fis_chat_sponsor\u0018k \u0001(\b\u0012\u0019\n\u0011is_chat_moderator\u0018l \u0001(\b\"\u00b9\b\n\u0016LiveChatMessageSnippet\u00129\n\u0004type\u0018\u0001 \u0001(\u000e2+.youtube.api.v3.LiveChatMessageSnippet.Type\u0012\u0017\n\u000fdisplay_message\u0018\u0010 \u0001(\t\u0012H\n\u0014text_message_details\u0018\u0013 \u0001(\u000b2*.youtube.api.v3.LiveChatTextMessageDetails\u0012D\n\u0012super_chat_details\u0018\u001b \u0001(\u000b2(.youtube.api.v3.LiveChatSuperChatDetails\u0012J\n\u0015super_sticker_details\u0018\u001c \u0001(\u000b2+.youtube.api.v3.LiveChatSuperStickerDetails\u0012F\n\u0013new_sponsor_details\u0018\u001d \u0001(\u000b2).youtube.api.v3.LiveChatNewSponsorDetails\u0012Y\n\u001dmember_milestone_chat_details\u0018\u001e \u0001(\u000b22.youtube.api.v3.LiveChatMemberMilestoneChatDetails\u0012T\n\u001amembership_gifting_details\u0018\u001f \u0001(\u000b20.youtube.api.v3.LiveChatMembershipGiftingDetails\u0012_\n gift_membership_received_details\u0018  \u0001(\u000b25.youtube.api.v3.LiveChatGiftMembershipReceivedDetails\"\u0094\u0003\n\u0004Type\u0012\u0010\n\fINVALID_TYPE\u0010\u0000\u0012\u0016\n\u0012TEXT_MESSAGE_EVENT\u0010\u0001\u0012\r\n\tTOMBSTONE\u0010\u0002\u0012\u0015\n\u0011FAN_FUNDING_EVENT\u0010\u0003\u0012\u0014\n\u0010CHAT_ENDED_EVENT\u0010\u0004\u0012#\n\u001fSPONSOR_ONLY_MODE_STARTED_EVENT\u0010\u0005\u0012!\n\u001dSPONSOR_ONLY_MODE_ENDED_EVENT\u0010\u0006\u0012\u0015\n\u0011NEW_SPONSOR_EVENT\u0010\u0007\u0012\u0015\n\u0011USER_BANNED_EVENT\u0010\n\u0012\u0014\n\u0010SUPER_CHAT_EVENT\u0010\u000f\u0012\u0017\n\u0013SUPER_STICKER_EVENT\u0010\u0010\u0012\u001f\n\u001bMEMBER_MILESTONE_CHAT_EVENT\u0010\u0011\u0012\u001c\n\u0018MEMBERSHIP_GIFTING_EVENT\u0010\u0012\u0012\"\n\u001eGIFT_MEMBERSHIP_RECEIVED_EVENT\u0010\u0013\u0012\u000e\n\nPOLL_EVENT\u0010\u0014\u0012\u000e\n\nGIFT_EVENT\u0010\u0015\"2\n\u001aLiveChatTextMessageDetails\u0012\u0014\n\fmessage_text\u0018\u0001 \u0001(\t\"x\n\u0018LiveChatSuperChatDetails\u0012\u0015\n\ramount_micros\u0018\u0001 \u0001(\u0004\u0012\u0010\n\bcurrency\u0018\u0002 \u0001(\t\u0012\u001d\n\u0015amount_display_string\u0018\u0003 \u0001(\t\u0012\u0014\n\fuser_comment\u0018\u0004 \u0001(\t\"\u00ab\u0001\n\u001bLiveChatSuperStickerDetails\u0012\u0015\n\ramount_micros\u0018\u0001 \u0001(\u0004\u0012\u0010\n\bcurrency\u0018\u0002 \u0001(\t\u0012\u001d\n\u0015amount_display_string\u0018\u0003 \u0001(\t\u0012D\n\u0016super_sticker_metadata\u0018\u0005 \u0001(\u000b2$.youtube.api.v3.SuperStickerMetadata\"(\n\u0014SuperStickerMetadata\u0012\u0010\n\balt_text\u0018\u0002 \u0001(\t\"/\n\u0019LiveChatNewSponsorDetails\u0012\u0012\n\nis_upgrade\u0018\u0002 \u0001(\b\"P\n\"LiveChatMemberMilestoneChatDetails\u0012\u0014\n\fmember_month\u0018\u0002 \u0001(\r\u0012\u0014\n\fuser_comment\u0018\u0003 \u0001(\t\"B\n LiveChatMembershipGiftingDetails\u0012\u001e\n\u0016gift_memberships_count\u0018\u0001 \u0001(\u0005\"B\n%LiveChatGiftMembershipReceivedDetails\u0012\u0019\n\u0011member_level_name\u0018\u0001 \u0001(\t2\u0089\u0001\n\u001cV3DataLiveChatMessageService\u0012i\n\nStreamList\u0012*.youtube.api.v3.LiveChatMessageListRequest\u001a+.youtube.api.v3.LiveChatMessageListResponse\"\u00000\u0001B!\n\u001dcom.rousev.streamchat.youtubeP\u0001"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        internal_static_youtube_api_v3_LiveChatMessageListRequest_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_youtube_api_v3_LiveChatMessageListRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_youtube_api_v3_LiveChatMessageListRequest_descriptor, new String[]{"LiveChatId", "MaxResults", "PageToken", "Part"});
        internal_static_youtube_api_v3_LiveChatMessageListResponse_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_youtube_api_v3_LiveChatMessageListResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_youtube_api_v3_LiveChatMessageListResponse_descriptor, new String[]{"OfflineAt", "NextPageToken", "Items"});
        internal_static_youtube_api_v3_LiveChatMessage_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_youtube_api_v3_LiveChatMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_youtube_api_v3_LiveChatMessage_descriptor, new String[]{"Id", "Snippet", "AuthorDetails"});
        internal_static_youtube_api_v3_LiveChatMessageAuthorDetails_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_youtube_api_v3_LiveChatMessageAuthorDetails_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_youtube_api_v3_LiveChatMessageAuthorDetails_descriptor, new String[]{"DisplayName", "IsVerified", "IsChatOwner", "IsChatSponsor", "IsChatModerator"});
        internal_static_youtube_api_v3_LiveChatMessageSnippet_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_youtube_api_v3_LiveChatMessageSnippet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_youtube_api_v3_LiveChatMessageSnippet_descriptor, new String[]{"Type", "DisplayMessage", "TextMessageDetails", "SuperChatDetails", "SuperStickerDetails", "NewSponsorDetails", "MemberMilestoneChatDetails", "MembershipGiftingDetails", "GiftMembershipReceivedDetails"});
        internal_static_youtube_api_v3_LiveChatTextMessageDetails_descriptor = getDescriptor().getMessageTypes().get(5);
        internal_static_youtube_api_v3_LiveChatTextMessageDetails_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_youtube_api_v3_LiveChatTextMessageDetails_descriptor, new String[]{"MessageText"});
        internal_static_youtube_api_v3_LiveChatSuperChatDetails_descriptor = getDescriptor().getMessageTypes().get(6);
        internal_static_youtube_api_v3_LiveChatSuperChatDetails_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_youtube_api_v3_LiveChatSuperChatDetails_descriptor, new String[]{"AmountMicros", "Currency", "AmountDisplayString", "UserComment"});
        internal_static_youtube_api_v3_LiveChatSuperStickerDetails_descriptor = getDescriptor().getMessageTypes().get(7);
        internal_static_youtube_api_v3_LiveChatSuperStickerDetails_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_youtube_api_v3_LiveChatSuperStickerDetails_descriptor, new String[]{"AmountMicros", "Currency", "AmountDisplayString", "SuperStickerMetadata"});
        internal_static_youtube_api_v3_SuperStickerMetadata_descriptor = getDescriptor().getMessageTypes().get(8);
        internal_static_youtube_api_v3_SuperStickerMetadata_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_youtube_api_v3_SuperStickerMetadata_descriptor, new String[]{"AltText"});
        internal_static_youtube_api_v3_LiveChatNewSponsorDetails_descriptor = getDescriptor().getMessageTypes().get(9);
        internal_static_youtube_api_v3_LiveChatNewSponsorDetails_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_youtube_api_v3_LiveChatNewSponsorDetails_descriptor, new String[]{"IsUpgrade"});
        internal_static_youtube_api_v3_LiveChatMemberMilestoneChatDetails_descriptor = getDescriptor().getMessageTypes().get(10);
        internal_static_youtube_api_v3_LiveChatMemberMilestoneChatDetails_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_youtube_api_v3_LiveChatMemberMilestoneChatDetails_descriptor, new String[]{"MemberMonth", "UserComment"});
        internal_static_youtube_api_v3_LiveChatMembershipGiftingDetails_descriptor = getDescriptor().getMessageTypes().get(11);
        internal_static_youtube_api_v3_LiveChatMembershipGiftingDetails_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_youtube_api_v3_LiveChatMembershipGiftingDetails_descriptor, new String[]{"GiftMembershipsCount"});
        internal_static_youtube_api_v3_LiveChatGiftMembershipReceivedDetails_descriptor = getDescriptor().getMessageTypes().get(12);
        internal_static_youtube_api_v3_LiveChatGiftMembershipReceivedDetails_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_youtube_api_v3_LiveChatGiftMembershipReceivedDetails_descriptor, new String[]{"MemberLevelName"});
    }
}
