/*
 * Plain tests of two helpers. The first builds a bounded androidx Pools pool through FactoryPools,
 * which creates objects when it is empty and marks them recycled while they wait in it. The second
 * checks Decryptor against ciphertext made here with the same password-based scheme.
 */
package com.bravetix.voiceloack.screen.speak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import app.ads.Decryptor;
import app.pool.FactoryPools;
import app.pool.PoolState;

@RunWith(RobolectricTestRunner.class)
public class PoolAndDecryptorTest {

    static final class Item implements FactoryPools.Poolable {
        /**
         * The test reads the recycled flag straight off this field, so Item keeps the concrete
         * Impl.
         */
        final PoolState.Impl state = new PoolState.Impl();

        @Override
        public PoolState getState() {
            return state;
        }
    }

    @Test
    public void poolCreatesWhenEmptyHandsReleasedObjectsBackAndHoldsAtMostItsSize() {
        // A one-element array lets the lambda count how many items the factory creates.
        int[] created = {0};
        Pools.Pool<Item> pool = FactoryPools.createPool(2, () -> {
            created[0]++;
            return new Item();
        });
        Item first = pool.acquire();
        Item second = pool.acquire();
        Item third = pool.acquire();
        // An empty pool creates on every acquire, so three acquires create three items.
        assertEquals(3, created[0]);
        assertNotSame(first, second);

        // The pool keeps at most 2: the first two releases are accepted and flagged recycled, and
        // the third is refused.
        assertTrue(pool.release(first));
        assertTrue(first.state.recycled);
        assertTrue(pool.release(second));
        assertFalse(pool.release(third));

        Item again = pool.acquire();
        // acquire hands back the most recently released item, clears its flag and creates nothing
        // new.
        assertSame(second, again);
        assertFalse(again.state.recycled);
        assertEquals(3, created[0]);
    }

    @Test
    public void decryptReadsWhatTheSameSchemeEncryptedAndRefusesAWrongSecret() throws Exception {
        Decryptor decryptor = new Decryptor();
        // Encrypting with the decryptor's own salt and 19 iterations yields input that decrypt
        // must be able to read.
        PBEParameterSpec parameters = new PBEParameterSpec(decryptor.salt, 19);
        Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("PBEWithMD5AndDES")
                .generateSecret(new PBEKeySpec("right secret".toCharArray(), decryptor.salt, 19)), parameters);
        // decrypt takes the ciphertext as a Base64 string.
        String message = Base64.getEncoder().encodeToString(cipher.doFinal("ad-unit-id".getBytes(StandardCharsets.UTF_8)));

        assertEquals("ad-unit-id", decryptor.decrypt("right secret", message));
        // A different password derives a different key, and the test expects the failure as a
        // GeneralSecurityException.
        assertThrows(GeneralSecurityException.class, () -> decryptor.decrypt("wrong secret", message));
    }
}
