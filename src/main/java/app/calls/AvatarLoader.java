package app.calls;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.icu.text.BreakIterator;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import app.calls.model.CallContact;
import app.contacts.ContactConstants;
/* another version's full contact model, which only copyContact below uses
import app.contacts.model.Contact;
import app.contacts.model.Group;
import app.contacts.model.LocalContact;
import app.contacts.model.Organization;
*/

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import cz.telvolin.phone.R;
import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Kind is fixed at construction and only selects which loader h() builds; every other method
 * ignores it.
 */
public final class AvatarLoader {
    public final int kind;
    public final Context context;

    /**
     * This constructor ignores the boolean flag and keeps the context exactly as given.
     */
    public AvatarLoader(Context context, int i, boolean z) {
        this.kind = i;
        this.context = context;
    }

    /**
     * Kind 12 keeps the application context, so the stored context is not tied to an activity's
     * lifetime; every other kind keeps the context passed in.
     */
    public AvatarLoader(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 11:
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                break;
            case 12:
                this.context = context.getApplicationContext();
                break;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                break;
        }
    }

    /**
     * Lists are assigned, not copied, so the source and the copy share the same phone, email,
     * event, address, website and IM lists. The photo bitmap is dropped and only its URI carries
     * over.
     */
    /* copies another version's full contact (Contact, Group and Organization are in no file here) into a LocalContact; nothing calls it: kept as it came, out of the build
    public static LocalContact copyContact(Contact contact) {
        m7.i.f(contact, "contact");
        LocalContact localContact = ContactConstants.newLocalContact();
        int id = contact.id;
        // Ids up to 1000000 become null and only larger ids are kept: 1000000 gives null, 1000001
        // is kept.
        localContact.id = id <= 1000000 ? null : Integer.valueOf(id);
        String prefix = contact.prefix;
        m7.i.f(prefix, "<set-?>");
        localContact.prefix = prefix;
        String firstName = contact.firstName;
        m7.i.f(firstName, "<set-?>");
        localContact.firstName = firstName;
        String middleName = contact.middleName;
        m7.i.f(middleName, "<set-?>");
        localContact.middleName = middleName;
        String surname = contact.surname;
        m7.i.f(surname, "<set-?>");
        localContact.surname = surname;
        String suffix = contact.suffix;
        m7.i.f(suffix, "<set-?>");
        localContact.suffix = suffix;
        String nickname = contact.nickname;
        m7.i.f(nickname, "<set-?>");
        localContact.nickname = nickname;
        localContact.photo = null;
        String photoUri = contact.photoUri;
        m7.i.f(photoUri, "<set-?>");
        localContact.photoUri = photoUri;
        ArrayList phoneNumbers = contact.phoneNumbers;
        m7.i.f(phoneNumbers, "<set-?>");
        localContact.phoneNumbers = phoneNumbers;
        ArrayList emails = contact.emails;
        m7.i.f(emails, "<set-?>");
        localContact.emails = emails;
        ArrayList events = contact.events;
        m7.i.f(events, "<set-?>");
        localContact.events = events;
        localContact.starred = contact.starred;
        ArrayList addresses = contact.addresses;
        m7.i.f(addresses, "<set-?>");
        localContact.addresses = addresses;
        String notes = contact.notes;
        m7.i.f(notes, "<set-?>");
        localContact.notes = notes;
        ArrayList groups = contact.groups;
        // Only group ids are kept. Groups whose id is null are skipped, so groups without ids
        // yield an empty list.
        ArrayList groupIds = new ArrayList();
        int size = groups.size();
        int i = 0;
        while (i < size) {
            Object item = groups.get(i);
            i++;
            Long groupId = ((Group) item).id;
            if (groupId != null) {
                groupIds.add(groupId);
            }
        }
        localContact.groupIds = groupIds;
        String company = contact.organization.company;
        m7.i.f(company, "<set-?>");
        localContact.company = company;
        String jobPosition = contact.organization.jobPosition;
        m7.i.f(jobPosition, "<set-?>");
        localContact.jobPosition = jobPosition;
        ArrayList websites = contact.websites;
        m7.i.f(websites, "<set-?>");
        localContact.websites = websites;
        ArrayList ims = contact.ims;
        m7.i.f(ims, "<set-?>");
        localContact.ims = ims;
        localContact.ringtone = contact.ringtone;
        return localContact;
    }
    */

    /**
     * Returns a new ARGB_8888 bitmap of the same size, transparent outside the circle inscribed in
     * it; the input is left unchanged. The radius is half the shorter side, so a 200x100 bitmap
     * gets radius 50 centred at (100, 50), and its left and right ends are cut off.
     */
    public static Bitmap toCircle(Bitmap bitmap) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap);
        // Flag 1 turns on anti-aliasing so the circle edge is smooth.
        Paint paint = new Paint(1);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawCircle(bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f, (bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth()) / 2.0f, paint);
        // SRC_IN keeps source pixels only where the circle was already drawn. The circle must be
        // drawn before the bitmap, or the result is fully transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return createBitmap;
    }

    /**
     * Bitmap drawables are masked directly; any other drawable is first rendered at its intrinsic
     * size. A non-positive intrinsic width or height, such as -1 for no intrinsic size, falls back
     * to 1 pixel.
     */
    public static Bitmap drawableToCircleBitmap(Drawable drawable) {
        int bitmapHeight;
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        if (drawable instanceof BitmapDrawable) {
            return toCircle(((BitmapDrawable) drawable).getBitmap());
        }
        Integer height = null;
        Integer width = Integer.valueOf(drawable.getIntrinsicWidth());
        if (!(width.intValue() > 0)) {
            width = null;
        }
        int bitmapWidth = width != null ? width.intValue() : 1;
        Integer intrinsicHeight = Integer.valueOf(drawable.getIntrinsicHeight());
        if (intrinsicHeight.intValue() > 0) {
            height = intrinsicHeight;
        }
        if (height != null) {
            bitmapHeight = height.intValue();
        } else {
            bitmapHeight = 1;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap);
        // The drawable is stretched to fill the whole bitmap before masking.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return toCircle(createBitmap);
    }

    /**
     * Core size 0 and maximum 1 with an unbounded queue means at most one worker thread. That
     * thread comes from the given factory and may stop after 15 seconds idle. The executor itself
     * is handed to the task along with the callback.
     */
    /* a(), get() and h() are emoji2's background loader and Glide's model loader factories: library internals, kept as they came, out of the build
    @Override // w0.i
    public void a(final com.bumptech.glide.h callback) {
        w0.a_2 threadFactory = new w0.a_2("EmojiCompatInitializer");
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new b1.i(this, callback, threadPoolExecutor, 6));
    }
    */

    /**
     * Returns null for a null local contact. Lists are shared with the local contact, not copied.
     */
    /*
    public Contact buildContact(LocalContact localContact, ArrayList groups) {
        String source;
        Context context = this.context;
        if (localContact == null) {
            return null;
        }
        m7.i.f(context, "<this>");
        if (com.bumptech.glide.f_2.W(context, 5) && com.bumptech.glide.f_2.W(context, 6)) {
            source = com.bumptech.glide.f_2.F(context).b.getString("last_used_contact_source", "");
            m7.i.c(source);
        } else {
            source = "CZ_PHONE_MTS";
        }
        String contactSource = source;
        Contact contact = new Contact(0, "", "", "", "", "", "", "", new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), contactSource, 0, 0, "", null, "", new ArrayList(), new Organization("", ""), new ArrayList(), new ArrayList(), "vnd.android.cursor.item/name", null);
        contact.id = localContact.id;
        String prefix = localContact.prefix;
        m7.i.f(prefix, "<set-?>");
        contact.prefix = prefix;
        String firstName = localContact.firstName;
        m7.i.f(firstName, "<set-?>");
        contact.firstName = firstName;
        String middleName = localContact.middleName;
        m7.i.f(middleName, "<set-?>");
        contact.middleName = middleName;
        String surname = localContact.surname;
        m7.i.f(surname, "<set-?>");
        contact.surname = surname;
        String suffix = localContact.suffix;
        m7.i.f(suffix, "<set-?>");
        contact.suffix = suffix;
        String nickname = localContact.nickname;
        m7.i.f(nickname, "<set-?>");
        contact.nickname = nickname;
        ArrayList phoneNumbers = localContact.phoneNumbers;
        m7.i.f(phoneNumbers, "<set-?>");
        contact.phoneNumbers = phoneNumbers;
        ArrayList emails = localContact.emails;
        m7.i.f(emails, "<set-?>");
        contact.emails = emails;
        ArrayList addresses = localContact.addresses;
        m7.i.f(addresses, "<set-?>");
        contact.addresses = addresses;
        ArrayList events = localContact.events;
        m7.i.f(events, "<set-?>");
        contact.events = events;
        contact.source = "CZ_PHONE_MTS";
        contact.starred = localContact.starred;
        contact.contactId = localContact.id;
        // Thumbnail and full photo both take the same URI; no bitmap is carried over.
        String thumbnailUri = localContact.photoUri;
        m7.i.f(thumbnailUri, "<set-?>");
        contact.thumbnailUri = thumbnailUri;
        contact.photo = null;
        String photoUri = localContact.photoUri;
        m7.i.f(photoUri, "<set-?>");
        contact.photoUri = photoUri;
        String notes = localContact.notes;
        m7.i.f(notes, "<set-?>");
        contact.notes = notes;
        // Only groups from the passed list whose id appears in localContact.groupIds are attached;
        // ids with no matching group are dropped.
        ArrayList contactGroups = new ArrayList();
        int size = groups.size();
        int i = 0;
        while (i < size) {
            Object item = groups.get(i);
            i++;
            Group group = (Group) item;
            if (y6.j_2.d0(localContact.groupIds, group.id)) {
                contactGroups.add(item);
            }
        }
        contact.groups = contactGroups;
        contact.organization = new Organization(localContact.company, localContact.jobPosition);
        ArrayList websites = localContact.websites;
        m7.i.f(websites, "<set-?>");
        contact.websites = websites;
        ArrayList ims = localContact.ims;
        m7.i.f(ims, "<set-?>");
        contact.ims = ims;
        contact.ringtone = localContact.ringtone;
        contact.rawId = localContact.id;
        return contact;
    }
    */

    /**
     * Returns null for a null contact or an empty photo URI. ImageDecoder is tried first; if it
     * throws, the raw stream is decoded with BitmapFactory, and any failure there also yields
     * null.
     */
    public Bitmap loadUriBitmap(CallContact contact) {
        Bitmap bitmap;
        String photoUri;
        Context context = this.context;
        if (contact != null) {
            photoUri = contact.photoUri;
        } else {
            photoUri = null;
        }
        if (photoUri == null || photoUri.length() == 0) {
            return null;
        }
        Uri uri = Uri.parse(contact.photoUri);
        try {
            ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
            Intrinsics.checkNotNullExpressionValue(source, "createSource(...)");
            bitmap = ImageDecoder.decodeBitmap(source, new ThemeUtils());
        } catch (Exception e) {
            try {
                Intrinsics.checkNotNull(uri);
            } catch (Exception e1) {
                return null;
            }
            // Fall back to decoding the raw stream; any failure yields no bitmap
            bitmap = null;
            try {
                InputStream stream = context.getContentResolver().openInputStream(uri);
                if (stream != null) {
                    Bitmap decoded;
                    try {
                        decoded = BitmapFactory.decodeStream(stream);
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(stream, th);
                        throw th;
                    }
                    // The stream is closed only after a successful decode; the failure path above
                    // handles it when decoding throws.
                    stream.close();
                    bitmap = decoded;
                }
            } catch (Exception e2) {
                bitmap = null;
            }
        }
        if (bitmap != null) {
            return bitmap;
        }
        return null;
    }

    /**
     * Draws a filled circle of normal_icon_size holding the first visible grapheme of the name.
     * The grapheme is upper-cased in the default locale. A name with no visible grapheme, such as
     * an empty name or one of only spaces or marks, gets "A".
     */
    public Bitmap createLetterAvatar(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Grapheme boundaries keep a letter together with its combining marks, or an emoji
        // sequence, as one unit.
        BreakIterator characterInstance = BreakIterator.getCharacterInstance(Locale.ROOT);
        characterInstance.setText(name);
        int first = characterInstance.first();
        String initial = null;
        // Take the first grapheme that contains a character other than a mark, separator, control or format character
        do {
            int next = characterInstance.next();
            if (next == -1) {
                break;
            }
            String substring = name.substring(first, next);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            boolean visible = false;
            if (!kotlin.text.StringsKt.isBlank(substring)) {
                int i = 0;
                while (i < substring.length()) {
                    int codePointAt = substring.codePointAt(i);
                    int type = Character.getType(codePointAt);
                    // Types 6 to 8 are the Character mark categories. Types 12 to 16 are the
                    // space, line and paragraph separators, control and format categories.
                    if (type != 6 && type != 7 && type != 8) {
                        switch (type) {
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                                break;
                            default:
                                visible = true;
                                break;
                        }
                    }
                    if (visible) {
                        break;
                    }
                    // Stepping by code point reads a surrogate pair as one character.
                    i += Character.charCount(codePointAt);
                }
            }
            if (!visible) {
                first = next;
            } else {
                initial = substring;
                break;
            }
        } while (initial == null);
        if (initial == null) {
            initial = "A";
        } else {
            // Case mapping follows the device locale; under a Turkish locale, for example, "i"
            // becomes a dotted capital I.
            String upperCase = initial.toUpperCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            initial = upperCase;
        }
        Context context = this.context;
        int dimension = (int) context.getResources().getDimension(R.dimen.normal_icon_size);
        Bitmap createBitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap);
        TextView textView = new TextView(context);
        textView.layout(0, 0, dimension, dimension);
        Paint paint = new Paint();
        ArrayList colors = ContactConstants.letterColors;
        // The colour depends only on the name's hash, so the same name always gets the same
        // colour. For example, a hash of 17 with 8 colours picks index 1.
        paint.setColor((int) ((Number) colors.get(Math.abs(name.hashCode()) % colors.size())).longValue());
        paint.setAntiAlias(true);
        float radius = dimension / 2.0f;
        Paint textPaint = new Paint();
        textPaint.setColor(com.bumptech.glide.e_2.contrastTextColor(paint.getColor()));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is half the diameter, so a 48 px icon uses a 24 px font.
        textPaint.setTextSize(radius);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(radius, radius, radius, paint);
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyph
        // vertically. With ascent -20 and descent 5 on a 48 px canvas, the baseline sits at 24 +
        // 7.5 = 31.5.
        canvas.drawText(initial, canvas.getWidth() / 2.0f, (canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);
        textView.draw(canvas);
        return createBitmap;
    }

    /**
     * The service name equals Context.CONNECTIVITY_SERVICE; the result can be null when the
     * service is not available.
     */
    /*
    @Override // f3.h
    public Object get() {
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }
    */

    /**
     * Kinds 2 to 4 wrap this instance. Kinds 6 and 7 wrap the factory's loader for Integer keys to
     * asset descriptors or to input streams. Kinds 5 and 8 and any other kind build p2.m_2 with 0,
     * 1 and 2.
     */
    /*
    @Override // p2.r_2
    public p2.q_2 h(p2.w_2 multiFactory) {
        switch (this.kind) {
            case 2:
            case 3:
            case 4:
                return new p2.b_2(this.context, this);
            case 5:
                return new p2.m_2(this.context, 0);
            case 6:
                p2.q_2 assetLoader = multiFactory.b(Integer.class, AssetFileDescriptor.class);
                Context context5 = this.context;
                return new p2.b_2(context5, assetLoader);
            case 7:
                p2.q_2 streamLoader = multiFactory.b(Integer.class, InputStream.class);
                Context context6 = this.context;
                return new p2.b_2(context6, streamLoader);
            case 8:
                return new p2.m_2(this.context, 1);
            default:
                return new p2.m_2(this.context, 2);
        }
    }
    */

    /**
     * Without a drawable, a letter avatar of placeholderName is used in both modes. With circular
     * set, a given drawable is first masked to a circle; otherwise it is used as given.
     */
    public void showImage(String path, ImageView imageView, String placeholderName, Drawable drawable, boolean circular) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(placeholderName, "placeholderName");
        Context context = this.context;
        if (!circular) {
            if (drawable == null) {
                drawable = new BitmapDrawable(context.getResources(), createLetterAvatar(placeholderName));
            }
        } else if (drawable != null) {
            drawable = new BitmapDrawable(context.getResources(), drawableToCircleBitmap(drawable));
        } else {
            drawable = new BitmapDrawable(context.getResources(), createLetterAvatar(placeholderName));
        }
        // The placeholder drawable is shown while loading and on error, the image is center-cropped
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable).centerCrop();
        Glide.with(context).load(path).transition(DrawableTransitionOptions.withCrossFade()).error(drawable)
            .apply(options).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
