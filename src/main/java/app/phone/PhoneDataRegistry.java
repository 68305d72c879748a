/*
 * Holds one shared set of phone-number metadata objects, reached through the static instance: a
 * RotatedTransform, an AlternateFormats and a MetadataLoader pointed at the libphonenumber
 * PhoneNumberMetadataProto resource path.
 */
package app.phone;

import app.shape.InstallerCallback;

import formats.AlternateFormats;

import formats.RotatedTransform;

import holders.ValueHolder;

import loader.MetadataLoader;

import java.util.concurrent.ConcurrentHashMap;

public final class PhoneDataRegistry {
    /**
     * Created when the class is initialized and shared by callers, though the public constructor
     * lets more instances be made.
     */
    public static final PhoneDataRegistry instance = new PhoneDataRegistry();

    public PhoneDataRegistry() {
        new ValueHolder(new InstallerCallback(28));
        new ValueHolder(new InstallerCallback(27));
        new ConcurrentHashMap();
        "/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto".concat("_");
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        "/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto".concat("_");
        new ConcurrentHashMap();
        new ConcurrentHashMap();
    }

    /**
     * Field initializers run before the constructor body, so these three exist by the time that
     * body runs, even though they are declared below it.
     */
    public final RotatedTransform numberMetadata = new RotatedTransform();
    public final AlternateFormats altFormats = new AlternateFormats();
    public final MetadataLoader phoneMetadata = new MetadataLoader("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto");
}
