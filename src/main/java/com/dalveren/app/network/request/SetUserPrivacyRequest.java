package com.dalveren.app.network.request;

/**
 * Changes the user's privacy flags; a null flag is left as it is. The protocol of this first
 * commit has no message for it, so buildPacket stays the base one and nothing goes out.
 */
public class SetUserPrivacyRequest extends BaseRequest {

    public Boolean privateActivity;
    public Boolean privateLikes;
    public Boolean invisible;

    public void send(Boolean privateActivity, Boolean privateLikes, Boolean invisible) {
        this.privateActivity = privateActivity;
        this.privateLikes = privateLikes;
        this.invisible = invisible;
        send();
    }
}
