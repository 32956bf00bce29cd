// Plain stand-in for the Facebook login SDK (not rebuilt): the "me" request, answered on the main
// thread from the token's account: id, email, first_name, last_name, name and picture.data.url.
package com.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes no network call: the answer is built from the login account's intent extras and posted to
 * the main thread, and the GraphResponse passed along carries no data or error, unlike the SDK's.
 */
public class GraphRequest {

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    /**
     * The answer always holds the fields above, whatever is asked for.
     */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me(token.account), new GraphResponse());
            }
        });
    }

    private static JSONObject me(Intent account) {
        try {
            String first = account.getStringExtra(LoginManager.EXTRA_GIVEN_NAME);
            String last = account.getStringExtra(LoginManager.EXTRA_FAMILY_NAME);
            JSONObject me = new JSONObject()
                    .put("id", account.getStringExtra(LoginManager.EXTRA_ID))
                    .put("email", account.getStringExtra(LoginManager.EXTRA_EMAIL))
                    .put("first_name", first)
                    .put("last_name", last)
                    .put("name", ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim());
            String photoUrl = account.getStringExtra(LoginManager.EXTRA_PHOTO_URL);
            if (photoUrl != null) {
                me.put("picture", new JSONObject().put("data", new JSONObject().put("url", photoUrl)));
            }
            return me;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
