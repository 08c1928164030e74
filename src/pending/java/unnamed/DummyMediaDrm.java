/*
 * openSession always fails with MediaDrmException, so this object never hands out a session id.
 * Every method that takes or returns session, key or provisioning data throws
 * IllegalStateException. closeSession, setOnEventListener and release do nothing, so clean-up and
 * listener registration pass without error. getCryptoType returns the constant 1.
 */
package unnamed;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A {@link ExoMediaDrm} that cannot be used to open sessions. */
public final class DummyMediaDrm implements ExoMediaDrm {

    @Override
    public Map queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public ExoMediaDrm.ProvisionRequest getProvisionRequest() {
        throw new IllegalStateException();
    }

    @Override
    public CryptoConfig createCryptoConfig(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public byte[] openSession() throws MediaDrmException {
        // A checked MediaDrmException lets callers of openSession handle this failure, unlike the
        // unchecked IllegalStateException thrown by the other methods.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public boolean requiresSecureDecoder(byte[] sessionId, String mimeType) {
        throw new IllegalStateException();
    }

    @Override
    public void restoreKeys(byte[] sessionId, byte[] key) {
        throw new IllegalStateException();
    }

    @Override
    public void closeSession(byte[] sessionId) {
        // Do nothing.
    }

    @Override
    public byte[] provideKeyResponse(byte[] sessionId, byte[] data) {
        throw new IllegalStateException();
    }

    @Override
    public void setOnEventListener(ExoMediaDrm.OnEventListener listener) {
        // Do nothing.
    }

    @Override
    public void provideProvisionResponse(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public ExoMediaDrm.KeyRequest getKeyRequest(
            byte[] scope,
            List list,
            int keyType,
            HashMap optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public int getCryptoType() {
        return 1;
    }

    @Override
    public void release() {
        // Do nothing.
    }
}
