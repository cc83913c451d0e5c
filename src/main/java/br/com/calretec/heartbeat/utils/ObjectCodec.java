package br.com.calretec.heartbeat.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns a serializable object into Base64 text (Java serialization) and back, for objects kept in
 * preferences. A failure is reported and gives null.
 */
public class ObjectCodec {

    private final OFDException errorReporter;

    public ObjectCodec(OFDException errorReporter) {
        this.errorReporter = errorReporter;
    }

    public String encode(Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            errorReporter.report(e, "040");
            return null;
        }
    }

    public Object decode(String text) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            errorReporter.report(e, "040");
            return null;
        }
    }
}
