package cn.ralverel.minespacex.utils.secure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Diary passwords are kept as MD5, sign-in passwords are sent as SHA-1: lower-case hex. */
public class EncryptionsTest {

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("537e66b018381b0ed0f006d34e9d0daf", Encryptions.MD5_Encrypt("MineSpace"));
    }

    @Test
    public void sha1IsLowerCaseHex() {
        assertEquals("1f6fac84970aedac5207b5a56d13c5f9295e3d22", Encryptions.SHA1_Encrypt("MineSpace"));
    }
}
