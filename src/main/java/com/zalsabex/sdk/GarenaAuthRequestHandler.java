/*
 * Launches an activity for an auth request and turns its activity result into an
 * AuthClient.Result, which goes to the client's listener, or lets the client try its handlers when
 * no result was produced.
 */
package com.zalsabex.sdk;

import android.app.Activity;
import android.content.Intent;

public class GarenaAuthRequestHandler extends AuthRequestHandler {

    public GarenaAuthRequestHandler(AuthClient client) {
        super(client);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, AuthClient.AuthClientRequest pendingRequest) {
        AuthClient.Result result = null;

        if (resultCode == Activity.RESULT_CANCELED) {
            result = AuthClient.Result.createCancelResult(pendingRequest, "user cancel the event");
        } else if (resultCode == Activity.RESULT_OK) {
            // Only the OK case can yield null: when the intent lacks the "garena_auth_result"
            // extra.
            result = (AuthClient.Result) data.getSerializableExtra("garena_auth_result");

        } else {
            result = AuthClient.Result.createErrorResult(pendingRequest, resultCode);
        }

        if (result != null) {
            client.notifyListener(result);
        } else {
            // A null result falls back to the client's other handlers.
            client.tryHandlers();
        }

        // Reports every result code as handled.
        return true;
    }

    @Override
    public boolean startAuth(AuthClient.AuthClientRequest request) {
        if (request == null) {
            return false;
        }

        Intent intent = new Intent();
        intent.setClass(client.getActivityLauncher().getContext(), VideoGalleryView.class);
        intent.putExtra("garena_request_info", request);

        // The request's own code is used, so its result arrives with that code.
        client.getActivityLauncher().startActivityForResult(intent, request.getRequestCode());

        return true;
    }
}
