package br.com.calretec.heartbeat;

/**
 * Voice authentication as the SDK's voice part names it: the callback its caller hands in, told
 * when a sample has been sent.
 */
public final class VoiceAuthentication {

    private VoiceAuthentication() {
    }

    public interface VoiceAuthenticationCallback {

        /**
         * operation: 2 for an enrolment, 1 for a verification; statusCode: the server's answer,
         * or 500 when it could not be reached.
         */
        void onFinish(int operation, int statusCode);
    }
}
