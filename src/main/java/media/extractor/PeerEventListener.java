/*
 * Callback interface through which a peer session reports remote media, incoming messages, errors,
 * and changes in channel or connection state.
 */
package media.extractor;

import media.MediaStream;

public interface PeerEventListener {

    void onRemoteStream(MediaStream stream, boolean video, boolean audio);

    void onMessageReceived(int intValue, String stringValue, String typeOfMsg, boolean boolValue, boolean boolValue2);

    void onError(String errMsg, String data);

    void onChannelUpdate(boolean active, int participants, String startTime, boolean remoteMute, boolean remoteVideo);

    void onConnectionState(int connectionState, boolean getTimers, boolean reconnectSignal);
}
