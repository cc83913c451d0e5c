package br.com.calretec.heartbeat.wrapper;

import java.util.List;
import java.util.Map;

/**
 * Interface publica de identificadores do dispositivo.
 * <p>
 * Exposicoes:
 * - Timestamp e logs de identificacao
 * - Digests mid1 e mid2
 */
public interface Identificator {

  /** Retorna o timestamp da ultima atualizacao das identificacoes. */
  long getTimestamp();

  /** Lista de entradas mantidas no cache de identificacao. */
  List<Map<String, String>> getEntries();

  /** Retorna o digest mid2. */
  String getDigest2();

  /** Retorna o digest mid1. */
  String getDigest1();

}
