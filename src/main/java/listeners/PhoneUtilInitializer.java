/*
 * Supplies the phone number library's shared instance whenever it is invoked.
 */
package listeners;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import kotlin.jvm.functions.Function0;

/** Kind 12: the phone number library, made when first needed. */
public final class PhoneUtilInitializer implements Function0<PhoneNumberUtil> {
    public final int kind;

    public PhoneUtilInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public PhoneNumberUtil invoke() {
        // getInstance returns the same shared object on every call.
        return PhoneNumberUtil.getInstance();
    }
}
