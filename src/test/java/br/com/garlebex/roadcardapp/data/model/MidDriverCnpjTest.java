package br.com.garlebex.roadcardapp.data.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MidDriverCnpjTest {

    @Test
    public void formattedCnpjPassesOnlyWithItsCheckDigits() {
        assertTrue(MidDriver.Companion.isValidCnpj("11.222.333/0001-81"));
        assertFalse(MidDriver.Companion.isValidCnpj("11.222.333/0001-82"));
        assertFalse(MidDriver.Companion.isValidCnpj("11.111.111/1111-11"));
    }
}
