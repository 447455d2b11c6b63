// Stand-in for LINE's game SDK: a message to send to friends.
package com.linecorp.lgcorelite.model;

import java.util.List;
import java.util.Map;

public class LGSendMessageModel {

    public final List<String> userIds;
    public final String toChannelId;
    public final Map<String, String> msg, subMsg, altMsg, linkMsg;

    private LGSendMessageModel(List<String> userIds, String toChannelId, Map<String, String> msg, Map<String, String> subMsg, Map<String, String> altMsg, Map<String, String> linkMsg) {
        this.userIds = userIds;
        this.toChannelId = toChannelId;
        this.msg = msg;
        this.subMsg = subMsg;
        this.altMsg = altMsg;
        this.linkMsg = linkMsg;
    }

    public static LGSendMessageModel create(List<String> userIds, String toChannelId, Map<String, String> msg, Map<String, String> subMsg, Map<String, String> altMsg, Map<String, String> linkMsg) {
        return new LGSendMessageModel(userIds, toChannelId, msg, subMsg, altMsg, linkMsg);
    }
}
