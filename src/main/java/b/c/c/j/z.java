/*
 * Holds a token together with an app version and a timestamp, and converts it to and from a stored
 * string. a(String, String, long) writes the three values as one JSON object. a(String) reads back
 * either that JSON form or a bare token string, and returns null on empty or unparsable input.
 * a(z) returns the token, or null for a null z.
 */
package b.c.c.j;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class z {
  /**
   * Seven days in milliseconds: 7 × 86,400,000 = 604,800,000.
   */
  public static final long d = TimeUnit.DAYS.toMillis(7);
  public final String a;
  public final String b;
  public final long c;

  public z(String token, String appVersion, long timestamp) {
    this.a = token;
    this.b = appVersion;
    this.c = timestamp;
  }

  public static z a(String data) {
    // Both null and "" return null here, before any parsing.
    if (TextUtils.isEmpty(data)) {
      return null;
    }
    if (data.startsWith("{")) {
      try {
        JSONObject json = new JSONObject(data);
        // getString and getLong throw if a key is missing, so a JSON string lacking any one field
        // yields null rather than a partial z.
        return new z(json.getString("token"), json.getString("appVersion"), json.getLong("timestamp"));
      } catch (JSONException e) {
        String value = String.valueOf(e);
        // 23 is the length of the prefix appended next, so the builder never has to grow.
        StringBuilder sb = new StringBuilder(value.length() + 23);
        sb.append("Failed to parse token: ");
        sb.append(value);
        Log.w("FirebaseInstanceId", sb.toString());
        return null;
      }
    } else {
      // A plain string holds only the token, without version or timestamp
      return new z(data, null, 0);
    }
  }

  public static String a(z tokenInfo) {
    if (tokenInfo == null) {
      return null;
    }
    return tokenInfo.a;
  }

  public static String a(String token, String appVersion, long timestamp) {
    try {
      JSONObject json = new JSONObject();
      json.put("token", token);
      json.put("appVersion", appVersion);
      json.put("timestamp", timestamp);
      return json.toString();
    } catch (JSONException e) {
      String value = String.valueOf(e);
      // 24 because "encode" is one letter longer than "parse".
      StringBuilder sb = new StringBuilder(value.length() + 24);
      sb.append("Failed to encode token: ");
      sb.append(value);
      Log.w("FirebaseInstanceId", sb.toString());
      return null;
    }
  }
}
