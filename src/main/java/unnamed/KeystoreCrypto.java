/*
 * Encrypts and decrypts byte arrays with AES-256-GCM using a key kept in the Android Keystore
 * under alias. getKey returns the stored key or generates one, preferring StrongBox hardware where
 * the device reports it. encrypt returns the 12-byte IV followed by ciphertext and 16-byte tag,
 * the layout decrypt splits again, so a blob can be decrypted only with the key that made it.
 * Checked exceptions in the constructor and encrypt are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.StrongBoxUnavailableException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class KeystoreCrypto {
    private static final int KEY_SIZE_BITS = 256;
    private static final int GCM_IV_LENGTH = 12;
    public static final Companion Companion = new Companion(null);
    public final Context context;
    public final String alias;
    public final KeyStore keyStore;

    public KeystoreCrypto(Context context, String alias) {
        this.context = context;
        this.alias = alias;
        try {
            // The Android Keystore takes a null load parameter; failures here propagate unchecked.
            KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
            instance.load(null);
            this.keyStore = instance;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public KeystoreCrypto(Context context, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask chooses the built-in default alias over str, whatever str holds.
        this(context, (i & 2) != 0 ? "hla_wickel_v1" : str);
    }

    public final byte[] encrypt(byte[] plaintext) {
        try {
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            instance.init(1, getKey());
            // Mode 1 is encrypt; because the key requires randomized encryption, the keystore
            // generates a fresh IV per call, read back here.
            byte[] iv = instance.getIV();
            if (iv.length != 12) {
                Requirements.fail("Failed requirement.");
                return null;
            }
            byte[] doFinal = instance.doFinal(plaintext);
            // Example: a 5-byte plaintext yields 12 + 5 + 16 = 33 bytes.
            return ArrayHelpers.concat(iv, doFinal);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final byte[] decrypt(byte[] blob) throws InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The blob has to hold the IV and the 16-byte GCM tag.
        if (blob.length < 28) {
            Requirements.fail("Failed requirement.");
            return null;
        }
        Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is decrypt; the 128-bit tag length matches the 16 bytes encrypt appends, and a
        // wrong key or altered blob fails in doFinal with a bad-tag exception.
        instance.init(2, getKey(), new GCMParameterSpec(128, blob, 0, GCM_IV_LENGTH));
        byte[] doFinal = instance.doFinal(blob, GCM_IV_LENGTH, blob.length - GCM_IV_LENGTH);
        return doFinal;
    }

    /**
     * After deletion the next getKey generates a new key, which cannot decrypt blobs made with the
     * deleted one.
     */
    public final synchronized void deleteKey() throws KeyStoreException {
        if (this.keyStore.containsAlias(this.alias)) {
            this.keyStore.deleteEntry(this.alias);
        }
    }

    /**
     * Synchronized so concurrent first calls on this instance do not each generate a key under the
     * alias.
     */
    public final synchronized SecretKey getKey() throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException {
        Key key = this.keyStore.getKey(this.alias, null);
        SecretKey result = key instanceof SecretKey ? (SecretKey) key : null;
        return result == null ? createKey() : result;
    }

    public final SecretKey createKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // If StrongBox generation throws StrongBoxUnavailableException, a regular keystore key is
        // generated instead; other failures propagate.
        if (Build.VERSION.SDK_INT >= 28 && context.getPackageManager().hasSystemFeature("android.hardware.strongbox_keystore")) {
            try {
                return generateKey(true);
            } catch (StrongBoxUnavailableException unused) {
            }
        }
        return generateKey(false);
    }

    public final SecretKey generateKey(boolean strongBox) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // Purpose 3 allows both encrypt and decrypt; generation through the AndroidKeyStore
        // provider stores the key under alias.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(this.alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(KEY_SIZE_BITS).setRandomizedEncryptionRequired(true);
        if (strongBox && Build.VERSION.SDK_INT >= 28) {
            builder.setIsStrongBoxBacked(true);
        }
        KeyGenParameterSpec spec = builder.build();
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        generator.init(spec);
        SecretKey generateKey = generator.generateKey();
        return generateKey;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
