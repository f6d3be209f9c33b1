package com.server.auditor.ssh.client

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.shortcuts.ShortcutsTrainData
import com.server.auditor.ssh.client.fragments.shortcuts.CreateShortcutsViewModel
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity

/**
 * Opened from the terminal settings ("Keyboard") to see the rows of extra keys shown above the
 * terminal keyboard. The rows are the CreateShortcutsViewModel's list of ShortcutsTrainData, in
 * their order; a new screen starts with the default row.
 */
class ManageShortcutsActivity : TransparentStatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.shortcuts_title)
        val rowsView = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(rowsView) })

        val viewModel = ViewModelProvider(this)[CreateShortcutsViewModel::class.java]
        @Suppress("UNCHECKED_CAST")
        val rows = viewModel.shortcutsCreate as androidx.lifecycle.MutableLiveData<List<ShortcutsTrainData>>
        if (rows.value == null) {
            rows.value = listOf(ShortcutsTrainData(0L, DEFAULT_ROW, 0.0))
        }
        rows.observe(this) { trains ->
            rowsView.removeAllViews()
            val padding = (16 * resources.displayMetrics.density).toInt()
            trains.sortedBy { it.order }.forEach { train ->
                rowsView.addView(TextView(this).apply {
                    text = train.shortcuts.joinToString("  ")
                    setPadding(padding, padding, padding, padding)
                })
            }
        }
    }

    companion object {
        /** The keys of the row a new terminal shows. */
        val DEFAULT_ROW = arrayOf("Esc", "Tab", "Ctrl", "Alt", "Up", "Down", "Left", "Right", "-", "/", "|")
    }
}
