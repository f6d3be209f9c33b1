package com.server.auditor.ssh.client

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.shortcuts.ShortcutsTrainData
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.fragments.shortcuts.CreateShortcutsViewModel
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity

/**
 * Opened from the terminal settings ("Keyboard") to edit the rows of extra keys that the terminal's more-keys popup
 * offers. The rows are the CreateShortcutsViewModel's list of ShortcutsTrainData, in their order, stored in the
 * settings; a new screen starts with the default row. "Add row" adds the keys typed (space-separated), a tapped row
 * can be removed.
 */
class ManageShortcutsActivity : TransparentStatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.shortcuts_title)
        val rowsView = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val keysField = EditText(this).apply { hint = "Keys of a new row" }
        val addButton = Button(this).apply { text = "Add row" }
        setContentView(ScrollView(this).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(rowsView)
                addView(keysField)
                addView(addButton)
            })
        })

        val viewModel = ViewModelProvider(this)[CreateShortcutsViewModel::class.java]
        @Suppress("UNCHECKED_CAST")
        val rows = viewModel.shortcutsCreate as androidx.lifecycle.MutableLiveData<List<ShortcutsTrainData>>
        if (rows.value == null) {
            rows.value = loadRows()
        }
        rows.observe(this) { trains ->
            rowsView.removeAllViews()
            val padding = (16 * resources.displayMetrics.density).toInt()
            trains.sortedBy { it.order }.forEach { train ->
                rowsView.addView(TextView(this).apply {
                    text = train.shortcuts.joinToString("  ")
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener {
                        AlertDialog.Builder(this@ManageShortcutsActivity).setTitle(text)
                            .setPositiveButton("Remove row") { _, _ -> rows.value = trains - train }
                            .setNegativeButton(android.R.string.cancel, null).show()
                    }
                })
            }
            AppStorage.getInstance().preferences.edit()
                .putString(KEY_ROWS, trains.sortedBy { it.order }.joinToString("\n") { it.shortcuts.joinToString(" ") }).apply()
        }
        addButton.setOnClickListener {
            val keys = keysField.text.split(" ").filter { it.isNotBlank() }
            val trains = rows.value.orEmpty()
            if (keys.isNotEmpty()) {
                rows.value = trains + ShortcutsTrainData((trains.maxOfOrNull { it.trainId } ?: -1L) + 1,
                    keys.toTypedArray(), (trains.maxOfOrNull { it.order } ?: -1.0) + 1)
                keysField.text.clear()
            }
        }
    }

    companion object {
        /** The keys of the row a new terminal shows. */
        val DEFAULT_ROW = arrayOf("Esc", "Tab", "Ctrl", "Alt", "Up", "Down", "Left", "Right", "-", "/", "|")

        private const val KEY_ROWS = "keyboard_rows"

        /** The stored rows in their order (one line each, its keys space-separated); the default row while none was stored. */
        @JvmStatic
        fun loadRows(): List<ShortcutsTrainData> {
            val stored = AppStorage.getInstance().preferences.getString(KEY_ROWS, null)
                ?: return listOf(ShortcutsTrainData(0L, DEFAULT_ROW, 0.0))
            return stored.lines().filter { it.isNotBlank() }
                .mapIndexed { i, line -> ShortcutsTrainData(i.toLong(), line.split(" ").toTypedArray(), i.toDouble()) }
        }
    }
}
