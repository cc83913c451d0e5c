package br.com.calretec.heartbeat.wrapper;

import br.com.calretec.heartbeat.crypto.MidCrypt;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.utils.OFDException;

import java.io.IOException;

import org.json.JSONException;

/**
 * Implementação da interface {@link PayloadEncrypter}, responsável pela criptografia do payload.
 * <p>
 * A criptografia usa:
 * <ul>
 *   <li>Token lido da resposta armazenada em {@link EncryptedStore}</li>
 *   <li>Digests mid1 e mid2 obtidos do {@link Identificator}</li>
 * </ul>
 */
public class PayloadEncrypterImpl implements PayloadEncrypter {

  private EncryptedStore settingsStore;

  private Identificator identificator;

  private OFDException errorHandler;

  private MidCrypt crypt;

  /**
   * Construtor com injeção de dependências.
   *
   * @param settingsStore Armazenamento de respostas de serviço (incluindo token).
   * @param identificator Responsável por fornecer os valores de mid1 e mid2.
   * @param crypt Serviço de criptografia.
   * @param errorHandler Tratamento centralizado de exceções.
   */
  public PayloadEncrypterImpl(
          EncryptedStore settingsStore,
          Identificator identificator,
          MidCrypt crypt,
          OFDException errorHandler) {

    this.settingsStore = settingsStore;

    this.identificator = identificator;

    this.crypt = crypt;

    this.errorHandler = errorHandler;
  }

  /**
   * Criptografa o payload com os digests mid1 + mid2 e o token armazenado.
   *
   * @param payload Texto a ser criptografado.
   * @return Payload criptografado ou string vazia em caso de falha.
   */
  @Override
  public String encrypt(String payload) {
    try {
      // The token and digests are read again on every call, so a change to the stored token takes
      // effect on the next encrypt.
      String token = settingsStore.getHeartbeatResponse().getToken();

      // Same mid1 + mid2 order as IdentificatorFactory.computeDeviceDigest.
      String cookie1 = identificator.getDigest1() + identificator.getDigest2();

      return crypt.encryptTriple(cookie1, payload, token);

    } catch (IOException | JSONException ex) {
      // Only IOException and JSONException are caught here; any other exception reaches the caller
      // instead of producing an empty string.
      errorHandler.report(ex, "013");
    }

    // An empty result means a failure was reported.
    return "";
  }
}
