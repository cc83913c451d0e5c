package br.com.calretec.heartbeat.token;

/**
 * A generated one-time code and the seconds it stays valid.
 */
public class TokenResponse {

    private String token;
    private int duration;

    public TokenResponse(String token, int duration) {
        this.token = token;
        this.duration = duration;
    }

    public String getToken() {
        return token;
    }

    public int getDuration() {
        return duration;
    }
}
