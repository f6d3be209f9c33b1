/*
 * Builds the full settings for one terminal session. They take in keep-alive and permission values
 * from the parent class and a TerminalSettings render object with typeface, scaled font size and
 * colors. They also hold scrollback and emulation strings, a grid size in columns and rows, and a
 * color scheme and font size that a connection or its saved host can override. All the work
 * happens in the constructor, which reads preferences, applies connection overrides, sizes the
 * grid and then looks up the host; the getters only return the results. Font size is kept twice:
 * unscaled in fontSize and scaled by density in the render settings.
 */
package terminalconfig;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import app.connection.ConnectionType;
import app.di.AppComponents;
import app.di.InsensitiveKeyValueRepository;
import app.terminal.TerminalColorSchemes;
import app.terminal.TerminalSettings;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.connections.Connection;

import hostconfig.SshPropertiesResolver;
import hostconfig.TelnetPropertiesResolver;

import java.util.Arrays;

import logging.ErrorLogger;

public class TerminalSessionSettings extends ConnectionSettings {
    private final TerminalSettings renderSettings;
    /**
     * The defaults of 480x640 pixels and 80x20 cells remain when no sizes are passed and no
     * WindowManager is available.
     */
    private int fontSize, backBufferSize, widthPx = 480, heightPx = 640, columns = 80, rows = 20;
    private String colorScheme;
    private final String emulation;
    private int swipeTimer;

    public TerminalSessionSettings(InsensitiveKeyValueRepository prefsRepository,
                                   AssetManager assets, Connection cHost, float scaledDensity) {
        // Null sizes make the full constructor measure the grid from the default display.
        this(prefsRepository, assets, cHost, null, null, null, null, scaledDensity);
    }

    /**
     * Returns the position of the stored hotkeys value in the terminal_hotkeys_setting_value
     * array, or -1 when the value is not in it, as List.indexOf does.
     */
    private int findHotkeysIndex(InsensitiveKeyValueRepository prefsRepository) {
        Context context = TermiusApplication.getAppContext();
        String value = prefsRepository.getString(
                context.getString(R.string.settings_key_hotkeys_settings),
                context.getString(R.string.settings_hotkeys_default_value));
        return Arrays.asList(context.getResources().getStringArray(R.array.terminal_hotkeys_setting_value))
                .indexOf(value);
    }

    public TerminalSessionSettings(InsensitiveKeyValueRepository prefsRepository,
                                   AssetManager assets, Connection cHost,
                                   Integer widthPixels, Integer heightPixels,
                                   Integer columns, Integer rows, float scaledDensity) {
        super(prefsRepository);
        renderSettings = new TerminalSettings();

        renderSettings.setTypeface(
                Typeface.create(
                        Typeface.createFromAsset(assets, prefsRepository.getString("fontTerminal", "fonts/SourceCodePro-Medium.ttf")),
                        Typeface.NORMAL));

        try {
            // Stored as a string preference; non-numeric text falls back to 125 and the exception
            // is logged.
            this.swipeTimer = Integer.parseInt(prefsRepository.getString("swipe_timer_serverauditor", "125"));
        } catch (NumberFormatException e) {
            //125 eigther
            this.swipeTimer = 125;
            ErrorLogger.INSTANCE.logException(e);
        }

        final String fontSizeString = prefsRepository.getString("fontSize", "8");
        final String backBufferString = prefsRepository.getString("sizeBackBuffer", "1000");
        // Colors are stored as packed ARGB ints; the defaults are opaque black text, an opaque
        // white background, a green cursor at alpha 50 and a black selection at alpha 100.
        int fontColor = prefsRepository.getInt("colorFont", 0xFF000000);
        int backColor = prefsRepository.getInt("colorBack", 0xFFFFFFFF);
        int cursorColor = prefsRepository.getInt("colorCursor", Color.argb(50, 0, 255, 0));
        int selectionColor = prefsRepository.getInt("colorSelection", Color.argb(100, 0, 0, 0));

        try {
            backBufferSize = Integer.parseInt(backBufferString);
        } catch (NumberFormatException e) {
            // A parse failure falls back to 1000; a numeric value is used with no range check.
            backBufferSize = Integer.parseInt("1000");
        }

        int fontSizeInteger;
        try {
            fontSizeInteger = Integer.parseInt(fontSizeString);
        } catch (NumberFormatException e) {
            fontSizeInteger = Integer.parseInt("8");
        }
        // Sizes outside 2..72 fall back to 12. The render size is scaled and truncated, so 14 at
        // density 2.5 gives 35 while fontSize keeps 14, and 100 gives 12 and 30.
        if (fontSizeInteger > 72 || fontSizeInteger < 2) {
            renderSettings.setFontSize((int) (12 * scaledDensity));
            fontSize = 12;
        } else {
            renderSettings.setFontSize((int) (fontSizeInteger * scaledDensity));
            fontSize = fontSizeInteger;
        }
        if (cHost != null) {
            // -1 marks an unset per-connection size; any other value replaces the render size,
            // scaled, without the 2..72 check.
            if (cHost.getFontSize() != null && cHost.getFontSize() != -1) {
                renderSettings.setFontSize((int) (cHost.getFontSize() * scaledDensity));
            }
        }
        renderSettings.setBackgroundColor(backColor);
        renderSettings.setForegroundColor(fontColor);
        renderSettings.setCursorColor(cursorColor);
        renderSettings.setSelectionColor(selectionColor);

        emulation = prefsRepository.getString("emulationkey", "xterm-256color");
        colorScheme = prefsRepository.getString("color_scheme_settings", TerminalColorSchemes.companion.getDefaultScheme().getName());
        // Reset first, then the connection's backspace type, when present, is passed to setBold.
        renderSettings.setBold(false);

        if (cHost != null && cHost.getBackspaceType() != null) {
            renderSettings.setBold(cHost.getBackspaceType());
        }

        // setScrollOffset receives the hotkeys index, which can be -1.
        renderSettings.setScrollOffset(findHotkeysIndex(prefsRepository));

        // The constructor measures the grid when any of the four sizes is missing, so given sizes
        // are used only when all four are present.
        if (heightPixels == null || widthPixels == null || columns == null || rows == null) {
            final float[] density = new float[1];

            WindowManager wm = (WindowManager) TermiusApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                Paint paint = new Paint();
                // Uses the render font size, so a connection font override already affects the
                // grid.
                paint.setTextSize(renderSettings.getFontSize());
                paint.setTypeface(renderSettings.getTypeface());
                paint.getTextWidths("X", density);
                int charSX = (int) density[0];
                // Line height is the full span from the top to the bottom of the font metrics.
                int charSY = paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top;

                Point sizePoint = new Point();
                display.getSize(sizePoint);
                this.widthPx = sizePoint.x;
                this.heightPx = sizePoint.y;

                // Integer division drops partial cells: 1080 px over 27-px glyphs gives 40
                // columns, and 1920 px over a 48-px line gives 40 rows.
                this.columns = this.widthPx / charSX;
                this.rows = this.heightPx / charSY;
            }
        } else {
            this.widthPx = widthPixels;
            this.heightPx = heightPixels;
            this.columns = columns;
            this.rows = rows;
        }

        Host host = null;

        if (cHost != null && cHost.getHostId() != null) {
            // The repository may return null, which sends control to the connection-only branch
            // below.
            host = AppComponents.getInstance().getHostRepository().findById(cHost.getHostId());
        }

        if (host != null) {
            // Resolves the host for the active protocol and clears the other protocol's config on
            // this host object; any other connection type changes nothing here.
            switch (cHost.getType()) {
                case ssh:
                case local:
                    SshPropertiesResolver.resolveHost(host);
                    host.setConfig(ConnectionType.telnet, null);
                    break;
                case telnet:
                    TelnetPropertiesResolver.resolveHost(host);
                    host.setConfig(ConnectionType.ssh, null);
                    break;
            }

            // The scheme comes from the connection first, then the host, then the preference read
            // above.
            if (!TextUtils.isEmpty(cHost.getColorScheme())) {
                colorScheme = cHost.getColorScheme();
            } else if (!TextUtils.isEmpty(host.getColorScheme()))
                colorScheme = host.getColorScheme();

            // The host's size updates only fontSize; the render size was already set from
            // preferences and the connection.
            if (cHost.getFontSize() != null && cHost.getFontSize() != -1) {
                fontSize = cHost.getFontSize();
            } else if (host.getFontSize() != null) {
                fontSize = host.getFontSize();
            }
        } else if (cHost != null) {
            if (!TextUtils.isEmpty(cHost.getColorScheme())) {
                colorScheme = cHost.getColorScheme();
            }

            if (cHost.getFontSize() != null && cHost.getFontSize() != -1) {
                fontSize = cHost.getFontSize();
            }
        }
    }

    public int getBackBufferSize() {
        return backBufferSize;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public int getColumns() {
        return columns;
    }

    public int getSwipeTimer() {
        return swipeTimer;
    }

    public String getEmulation() {
        return emulation;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getRows() {
        return rows;
    }

    public TerminalSettings getRenderSettings() {
        return renderSettings;
    }

    public int getHeightPx() {
        return heightPx;
    }

    public int getWidthPx() {
        return widthPx;
    }

    // The names the terminal session helper reads these settings by.

    public String getEmulationType() {
        // Each of these aliases returns the matching getter above, so changing those getters
        // changes these results too.
        return getEmulation();
    }

    public int getKeepAliveWantReply() {
        // Reports the keep-alive max count under this name.
        return getKeepAliveMaxCount();
    }

    public boolean getCanGetOsType() {
        return isHostOsPermission();
    }

    public boolean getCanParseHistory() {
        return isParseHistoryPermission();
    }

    public int getScreenWidth() {
        return getWidthPx();
    }

    public int getScreenHeight() {
        return getHeightPx();
    }

    public int getTextSize() {
        return getFontSize();
    }

    public int getScrollbackSize() {
        return getBackBufferSize();
    }
}
