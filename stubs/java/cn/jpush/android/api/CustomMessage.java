// Stand-in for the JPush SDK class cn.jpush.android.api.CustomMessage (a data message), because the JPush
// SDK is not served by Maven Central. Only the field the app reads.
package cn.jpush.android.api;

public class CustomMessage {
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{extra='" + extra + "'}";
    }
}
