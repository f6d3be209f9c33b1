/*
 * Loads a fixed list of bundled terminal color themes from JSON assets, converts each one into a
 * ColorScheme of parsed ARGB ints, and keeps the result in one lazily built process-wide instance.
 * The first getInstance(Context) call runs the constructor. The constructor reads every listed
 * asset through loadScheme, drops the ones that return null, and converts the rest with
 * toColorScheme. The set is then fixed for the life of that instance. Lookups by name go through
 * findScheme, which falls back to the hard-coded default palette when no loaded theme has that
 * name.
 */
package app.terminal;

import android.content.Context;
import android.graphics.Color;

import com.server.auditor.ssh.client.models.TerminalScheme;
import com.server.auditor.ssh.client.models.CursorColor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

import app.di.ServiceModule;

import kotlin.text.Charsets;

public final class TerminalColorSchemes {
    public static final Companion companion = new Companion();
    /**
     * Ids of the themes to load, iterated by loadSchemes; each id's file name selects one asset
     * under terminal_schemes/.
     */
    private static final LinkedHashSet<SchemeId> SCHEMES;
    /**
     * Compiled-in palette that findScheme returns when no name matches, so it stays available even
     * if every asset fails to load.
     */
    private static final TerminalScheme DEFAULT_SCHEME;
    /**
     * Shared instance behind getInstance; it stays null until the first getInstance(Context) call
     * or a setInstance call.
     */
    private static TerminalColorSchemes instance;
    private final Context context;
    /**
     * Parsed themes, built once in the constructor and returned directly by getSchemes, so every
     * caller sees this same set.
     */
    private final LinkedHashSet<ColorScheme> schemes;

    static {
        SchemeId defaultSchemeId = SchemeId.Default.INSTANCE;
        SCHEMES = et.c1_2.g(new SchemeId[]{defaultSchemeId,
                SchemeId.Scheme2.INSTANCE, SchemeId.Scheme3.INSTANCE, SchemeId.Scheme4.INSTANCE,
                SchemeId.Scheme5.INSTANCE, SchemeId.Scheme6.INSTANCE, SchemeId.Scheme7.INSTANCE,
                SchemeId.Scheme8.INSTANCE, SchemeId.Scheme9.INSTANCE, SchemeId.Scheme10.INSTANCE,
                SchemeId.Scheme11.INSTANCE, SchemeId.Scheme12.INSTANCE, SchemeId.Scheme13.INSTANCE,
                SchemeId.Scheme14.INSTANCE, SchemeId.Scheme15.INSTANCE, SchemeId.Scheme16.INSTANCE,
                SchemeId.Scheme17.INSTANCE, SchemeId.Scheme18.INSTANCE, SchemeId.Scheme19.INSTANCE,
                SchemeId.Scheme20.INSTANCE, SchemeId.Scheme21.INSTANCE, SchemeId.Scheme22.INSTANCE,
                SchemeId.Scheme23.INSTANCE, SchemeId.Scheme24.INSTANCE, SchemeId.Scheme25.INSTANCE,
                SchemeId.Scheme26.INSTANCE, SchemeId.Scheme27.INSTANCE, SchemeId.Scheme28.INSTANCE,
                SchemeId.Scheme29.INSTANCE, SchemeId.Scheme30.INSTANCE, SchemeId.Scheme31.INSTANCE,
                SchemeId.Scheme32.INSTANCE, SchemeId.Scheme33.INSTANCE, SchemeId.Scheme34.INSTANCE,
                SchemeId.Scheme35.INSTANCE, SchemeId.Scheme36.INSTANCE, SchemeId.Scheme37.INSTANCE,
                SchemeId.Scheme38.INSTANCE, SchemeId.Scheme39.INSTANCE, SchemeId.Scheme40.INSTANCE,
                SchemeId.Scheme41.INSTANCE, SchemeId.Scheme42.INSTANCE, SchemeId.Scheme43.INSTANCE,
                SchemeId.Scheme44.INSTANCE, SchemeId.Scheme45.INSTANCE, SchemeId.Scheme46.INSTANCE,
                SchemeId.Scheme47.INSTANCE, SchemeId.Scheme48.INSTANCE, SchemeId.Scheme49.INSTANCE,
                SchemeId.Scheme50.INSTANCE, SchemeId.Scheme51.INSTANCE, SchemeId.Scheme52.INSTANCE,
                SchemeId.Scheme53.INSTANCE, SchemeId.Scheme54.INSTANCE, SchemeId.Scheme55.INSTANCE,
                SchemeId.Scheme56.INSTANCE, SchemeId.Scheme57.INSTANCE, SchemeId.Scheme58.INSTANCE,
                SchemeId.Scheme59.INSTANCE, SchemeId.Scheme60.INSTANCE, SchemeId.Scheme61.INSTANCE,
                SchemeId.Scheme62.INSTANCE
        });
        // The 16-entry list supplies indices 0 to 15, which toColorScheme reads; the
        // nine-character strings carry a trailing alpha byte after the color.
        DEFAULT_SCHEME = new TerminalScheme(defaultSchemeId.getName(),
                et.v_2.o(new String[]{"#343851", "#f24e50", "#008463", "#eca855",
                        "#08639f", "#c13282", "#2091f6",
                        "#e2e3e8", "#8d91a5", "#ff7375", "#3ed7be", "#fdc47d", "#6ba0c3",
                        "#ff7dc5", "#44a7ff", "#ffffff"}), "#141729",
                "#21b568", "#21b568",
                "#21b56880", new CursorColor("#21b56880"));
    }

    private TerminalColorSchemes(Context context) {
        this.context = context;
        // Reads and parses every asset right here, so building the instance does file I/O on the
        // calling thread.
        this.schemes = loadSchemes();
    }

    /**
     * The Context is used only by the call that creates the instance; later calls return the
     * existing one whatever Context they pass.
     */
    public static final TerminalColorSchemes getInstance(Context context) {
        return companion.getInstance(context);
    }

    public LinkedHashSet<ColorScheme> getSchemes() {
        return this.schemes;
    }

    /** The name of the built-in theme, which editors show when a host names none. */
    public String getDefaultSchemeName() {
        return DEFAULT_SCHEME.getName();
    }

    /**
     * Returns the current instance without creating one, so it is null before the first
     * getInstance(Context) call.
     */
    public static final TerminalColorSchemes getInstance() {
        return instance;
    }

    /**
     * Replaces the shared instance; passing null makes the next getInstance(Context) call load all
     * assets again.
     */
    public static final void setInstance(TerminalColorSchemes value) {
        instance = value;
    }

    /** The default scheme, as Kotlin callers name the companion's. */
    public static TerminalScheme getDefaultScheme() {
        return companion.getDefaultScheme();
    }

    public static final class Companion {
        public final TerminalScheme getDefaultScheme() {
            return TerminalColorSchemes.DEFAULT_SCHEME;
        }

        public final TerminalColorSchemes getInstance(Context context) {
            // Creates and stores an instance only when none is set; once one exists, the context
            // argument has no effect.
            if (TerminalColorSchemes.getInstance() == null) {
                TerminalColorSchemes.setInstance(new TerminalColorSchemes(context));
            }
            return TerminalColorSchemes.getInstance();
        }

        private Companion() {
        }
    }

    /**
     * The palette needs at least 16 entries, or get() throws IndexOutOfBoundsException.
     * Color.parseColor throws IllegalArgumentException on a malformed string. Only the selection
     * and cursor colors go through expandColor, so they are the only colors that may be written as
     * "#RRGGBBAA".
     */
    public final ColorScheme toColorScheme(TerminalScheme terminalScheme) {
        String name = terminalScheme.getName();
        int parseColor = Color.parseColor(terminalScheme.getBackgroundColor());
        int parseColor2 = Color.parseColor(expandColor(terminalScheme.getSelectionColor()));
        int parseColor3 = Color.parseColor(terminalScheme.getForegroundColor());
        // Palette entries are read in pairs, index i and then i + 8: 0 and 8, 1 and 9, and so on
        // up to 7 and 15.
        int parseColor4 = Color.parseColor(terminalScheme.getColors().get(0));
        int parseColor5 = Color.parseColor(terminalScheme.getColors().get(8));
        int parseColor6 = Color.parseColor(terminalScheme.getColors().get(1));
        int parseColor7 = Color.parseColor(terminalScheme.getColors().get(9));
        int parseColor8 = Color.parseColor(terminalScheme.getColors().get(2));
        int parseColor9 = Color.parseColor(terminalScheme.getColors().get(10));
        int parseColor10 = Color.parseColor(terminalScheme.getColors().get(3));
        int parseColor11 = Color.parseColor(terminalScheme.getColors().get(11));
        int parseColor12 = Color.parseColor(terminalScheme.getColors().get(4));
        int parseColor13 = Color.parseColor(terminalScheme.getColors().get(12));
        int parseColor14 = Color.parseColor(terminalScheme.getColors().get(5));
        int parseColor15 = Color.parseColor(terminalScheme.getColors().get(13));
        int parseColor16 = Color.parseColor(terminalScheme.getColors().get(6));
        int parseColor17 = Color.parseColor(terminalScheme.getColors().get(14));
        int parseColor18 = Color.parseColor(terminalScheme.getColors().get(7));
        int parseColor19 = Color.parseColor(terminalScheme.getColors().get(15));
        // The bold color is parsed twice and fills two consecutive ColorScheme arguments.
        int parseColor20 = Color.parseColor(terminalScheme.getBoldColor());
        int parseColor21 = Color.parseColor(terminalScheme.getBoldColor());
        CursorColor cursorColor = terminalScheme.getCursorColor();
        // A scheme with no cursor color, or with one whose string is null, gets opaque white;
        // "#FFFFFFFF" reads the same in either byte order, so expandColor leaves it unchanged.
        String cursorHex = cursorColor != null ? cursorColor.getColor() : null;
        if (cursorHex == null) {
            cursorHex = "#FFFFFFFF";
        }
        // Arguments reach ColorScheme in this order: name, background, selection, foreground, the
        // 16 paired palette colors, bold twice, then the cursor.
        return new ColorScheme(name, parseColor, parseColor2, parseColor3, parseColor4, parseColor5, parseColor6, parseColor7, parseColor8, parseColor9, parseColor10, parseColor11, parseColor12, parseColor13, parseColor14, parseColor15, parseColor16, parseColor17, parseColor18, parseColor19, parseColor20, parseColor21, Color.parseColor(expandColor(cursorHex)));
    }

    public final ColorScheme findScheme(String name) {
        ColorScheme found = null;
        // Linear scan where the first name match wins; Objects.equals lets a null name match a
        // scheme whose name is null.
        Iterator<ColorScheme> iterator = getSchemes().iterator();
        while (iterator.hasNext()) {
            ColorScheme next = iterator.next();
            if (Objects.equals(next.getName(), name)) {
                found = next;
                break;
            }
        }
        // On a miss, a new ColorScheme is built from DEFAULT_SCHEME on every call, so repeated
        // misses reparse the default palette and return distinct objects.
        return found == null ? toColorScheme(DEFAULT_SCHEME) : found;
    }

    private final LinkedHashSet<ColorScheme> loadSchemes() {
        Iterable<SchemeId> iterable = SCHEMES;
        ArrayList<TerminalScheme> arrayList = new ArrayList<>();
        for (SchemeId schemeId : iterable) {
            TerminalScheme terminalScheme = loadScheme(schemeId);
            // A null from loadScheme drops only that theme, so a missing or unreadable asset
            // shrinks the set instead of failing construction.
            if (terminalScheme != null) {
                arrayList.add(terminalScheme);
            }
        }
        // Conversion runs after all reads. An exception from toColorScheme is not caught here, so
        // one readable asset with a malformed color string makes the constructor throw.
        Collection<ColorScheme> arrayList2 = new ArrayList<>(et.v_2.w(arrayList, 10));
        Iterator<TerminalScheme> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(toColorScheme(it2.next()));
        }
        // Insertion order is kept; two schemes collapse into one only if ColorScheme's equals
        // treats them as equal.
        return new LinkedHashSet<>(arrayList2);
    }

    // Reads the bundled JSON asset of a scheme; any read or parse failure yields null
    private final TerminalScheme loadScheme(SchemeId schemeId) {
        try {
            // Example: an id whose file name is "x" opens terminal_schemes/x.json.
            InputStream stream = this.context.getAssets().open("terminal_schemes/" + schemeId.getFileName() + ".json");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
            String json;
            try {
                json = pt.o_2.d(bufferedReader);
            } catch (Throwable th) {
                pt.c_2.a(bufferedReader, th);
                throw th;
            }
            pt.c_2.a(bufferedReader, null);
            kotlinx.serialization.json.Json vaultJson = ServiceModule.INSTANCE.getVaultJson();
            vaultJson.getSerializersModule();
            // Decodes with the shared JSON configuration from ServiceModule. kotlinx.serialization
            // reports bad input with SerializationException, a subclass of
            // IllegalArgumentException, so such input lands in the catch below and yields null.
            return (TerminalScheme) vaultJson.decodeFromString((kotlinx.serialization.DeserializationStrategy) TerminalScheme.Companion.serializer(), json);
        } catch (IOException | IllegalArgumentException | NullPointerException unused) {
            return null;
        }
    }

    // Converts "#RRGGBBAA" to the "#AARRGGBB" form expected by Color.parseColor
    private final String expandColor(String str) {
        // Anything other than exactly nine characters starting with '#' is returned unchanged, so
        // "#RRGGBB" strings go to Color.parseColor as they are.
        if (str.length() != 9 || str.charAt(0) != '#') {
            return str;
        }
        String substring = str.substring(1, 3);
        String substring2 = str.substring(3, 5);
        String substring3 = str.substring(5, 7);
        String substring4 = str.substring(7, 9);
        // Example: "#21b56880" becomes "#8021b568", which is color 0x21b568 at alpha 0x80.
        return "#" + substring4 + substring + substring2 + substring3;
    }
}
