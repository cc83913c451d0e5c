package br.com.calretec.heartbeat.token;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TotpGeneratorTest {

    @Test
    public void base32SeedGivesTheRfc6238CodeForItsTimeStep() throws Exception {
        // RFC 6238 SHA-1 vector: seed "12345678901234567890", T = 59 s, 30 s steps, 8 digits.
        String seed = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
        assertEquals("94287082", new TotpGenerator().generateCode(seed, 59, 8, 30, true));
        assertEquals("287082", new TotpGenerator().generateCode(seed, 59, 6, 30, true));
    }

    @Test
    public void unpaddedBase32SeedOfSixteenBytesGivesItsCode() throws Exception {
        // "1234567890123456" as 26 base-32 characters without padding, T = 59 s, 30 s steps.
        assertEquals("970934", new TotpGenerator().generateCode("GEZDGNBVGY3TQOJQGEZDGNBVGY", 59, 6, 30, true));
    }
}
