// Stand-in for the LiveChat chat window library (com.livechatinc.inappchat, not served): the
// configuration of a chat window (licence and group), passed to ChatWindowActivity as extras.
package com.livechatinc.inappchat;

import android.os.Bundle;

/**
 * Builder gathers the licence and group ids, and asBundle puts them under the same two keys
 * ChatWindowActivity reads back.
 */
public class ChatWindowConfiguration {
    public static final String KEY_LICENCE_NUMBER = "KEY_LICENCE_NUMBER";
    public static final String KEY_GROUP_ID = "KEY_GROUP_ID";

    private final String licenceNumber;
    private final String groupId;

    ChatWindowConfiguration(String licenceNumber, String groupId) {
        this.licenceNumber = licenceNumber;
        this.groupId = groupId;
    }

    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LICENCE_NUMBER, licenceNumber);
        bundle.putString(KEY_GROUP_ID, groupId);
        return bundle;
    }

    public static class Builder {
        private String licenceNumber;
        private String groupId;

        public Builder setLicenceNumber(String licenceNumber) {
            this.licenceNumber = licenceNumber;
            return this;
        }

        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public ChatWindowConfiguration build() {
            return new ChatWindowConfiguration(licenceNumber, groupId);
        }
    }
}
