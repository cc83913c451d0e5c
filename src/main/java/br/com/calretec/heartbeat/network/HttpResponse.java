package br.com.calretec.heartbeat.network;

/**
 * Representa a resposta de uma requisição HTTP, contendo o status code,
 * o corpo (em bytes) e o valor do cabeçalho ETag.
 */
public class HttpResponse {

    /**
     * The defaults are an empty body, status 0 and an empty ETag; setEtag can still store null.
     */
    private byte[] body = new byte[0];
    private int statusCode = 0;

    private String etag = "";


    /**
     * Obtém o valor do cabeçalho ETag da resposta.
     *
     * @return Valor do cabeçalho ETag.
     */
    public String getEtag() {

        return etag;
    }

    public void setStatusCode(int code) {

        this.statusCode = code;
    }


    public void setEtag(String value) {

        this.etag = value;
    }

    public void setBody(byte[] payload) {

        this.body = payload;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getBody() {

        return this.body;
    }

    public int getStatusCode() {

        return this.statusCode;
    }

}
