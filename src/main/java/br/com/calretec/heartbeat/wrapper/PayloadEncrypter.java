package br.com.calretec.heartbeat.wrapper;

/**
 * Interface para servicos de criptografia de payload do Heartbeat.
 */
public interface PayloadEncrypter {

  /**
   * Returns the encrypted form of content; PayloadEncrypterImpl returns an empty string on
   * failure.
   */
  String encrypt(String content);
}
