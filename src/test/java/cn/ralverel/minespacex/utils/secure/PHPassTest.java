package cn.ralverel.minespacex.utils.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.ralverel.minespacex.utils.secure.PHPass.PHPass;

import org.junit.Test;

/** The app lock's password hash: the phpass portable hash. */
public class PHPassTest {

    @Test
    public void hashAcceptsTheRightPasswordAndRefusesAWrongOne() {
        String hash = new PHPass(8).HashPassword("s3cret");

        assertEquals(34, hash.length());
        assertTrue(hash.startsWith("$P$B"));
        assertTrue(new PHPass(8).CheckPassword("s3cret", hash));
        assertFalse(new PHPass(8).CheckPassword("s3cret ", hash));
    }

    @Test
    public void checksKnownPortableHashes() {
        // The phpass test vector (2^11 rounds) and one at the app's cost (2^13 rounds), both
        // derived outside this code base.
        assertTrue(new PHPass(8).CheckPassword("test12345", "$P$9IQRaTwmfeRo7ud9Fh4E2PdI0S3r.L0"));
        assertTrue(new PHPass(8).CheckPassword("minespace", "$P$BsaltSALTDoTZxWnrZc86r/J4rxfhs/"));
    }

    @Test
    public void aClearedPasswordMatchesNothing() {
        assertFalse(new PHPass(8).CheckPassword("", ""));
    }
}
