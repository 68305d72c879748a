/*
 * Pairs a caller-supplied MessageDigest with a DigestState created once per instance; getState
 * returns that same state object on every call.
 */
package app.support;

import app.ui.DigestSource;
import app.ui.DigestState;

import java.security.MessageDigest;

public final class DigestHolder implements DigestSource {
    public final MessageDigest digest;
    public final DigestState state = new DigestState();

    public DigestHolder(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override // app.ui.DigestSource
    public final DigestState getState() {
        return this.state;
    }
}
