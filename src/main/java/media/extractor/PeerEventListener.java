package media.extractor;

import media.MediaStream;

/**
 * Callbacks a peer session uses to report streams, messages, errors, channel changes and
 * connection state.
 */
public interface PeerEventListener {

    void onRemoteStream(MediaStream stream, boolean video, boolean audio);

    void onMessageReceived(int p_intValue, String p_stringValue, String typeOfMsg2, boolean p_boolValue, boolean p_boolValue2);

    void onError(String errMsg, String data);

    void onChannelUpdate(boolean active, int participants, String startTime, boolean remote_mute, boolean remote_video);

    void onConnectionState(int connectionState, boolean getTimers, boolean reconnectSignal);
}
