package br.com.calretec.heartbeat.wrapper;

import android.content.Context;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.FileCache;
import br.com.calretec.heartbeat.utils.IdentifierSource;
import br.com.calretec.heartbeat.utils.OFDException;

/**
 * Factory responsável por instanciar uma implementação padrão de {@link PayloadEncrypterImpl}.
 * <p>
 * Essa implementação realiza a criptografia com base no token armazenado e nos identificadores do dispositivo.
 * </p>
 */
public class PayloadEncrypterFactory {

    /**
     * Cria uma instância padrão de PayloadEncrypter com dependências injetadas.
     *
     * @param context         Contexto da aplicação (Android).
     */
    public static PayloadEncrypterImpl createPayloadEncrypter(
            Context context, IdentifierSource identifierSource
    ) {


        // Each call creates a new crypt; nothing is cached between encrypters.
        MidCryptImpl crypt = new MidCryptImpl();

        // This builds its own Identificator, so it also replaces IdentificatorImpl's static
        // context.
        Identificator identificator = IdentificatorFactory.createIdentificator(context);

        // The same FileCache supplies the stored token and backs the error handler.
        FileCache fileStore = CacheFactory.create(context);

        OFDException errorHandler = new OFDException(fileStore);

        return new PayloadEncrypterImpl(

                fileStore,
                identificator,
                crypt,
                errorHandler
        );
    }
}
