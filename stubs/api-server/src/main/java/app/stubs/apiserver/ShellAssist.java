// Stand-in server part: the shell-assist ("AI") endpoint's generator. Instead of a language model it matches
// the prompt against a table of common tasks and writes the command for the given OS and shell, filling in
// the names the prompt quotes or ends with.
package app.stubs.apiserver;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ShellAssist {
    private ShellAssist() {
    }

    /** The command for the prompt, or null when no task matches. */
    static String generate(String prompt, String os, String shell) {
        String p = prompt.toLowerCase(Locale.ROOT);
        boolean powershell = shell != null && shell.toLowerCase(Locale.ROOT).contains("powershell")
                || shell == null && os != null && os.toLowerCase(Locale.ROOT).contains("windows");
        boolean mac = os != null && (os.toLowerCase(Locale.ROOT).contains("mac") || os.toLowerCase(Locale.ROOT).contains("darwin"));
        String arg = argument(prompt);
        if (has(p, "disk", "space") || has(p, "disk usage") || has(p, "free space")) {
            return powershell ? "Get-PSDrive -PSProvider FileSystem" : "df -h";
        }
        if (has(p, "memory") || has(p, "ram")) {
            return powershell ? "Get-CimInstance Win32_OperatingSystem | Select-Object FreePhysicalMemory,TotalVisibleMemorySize"
                    : mac ? "vm_stat" : "free -h";
        }
        if (has(p, "ip address") || has(p, "my ip") || has(p, "network interface")) {
            return powershell ? "Get-NetIPAddress" : mac ? "ifconfig" : "ip addr show";
        }
        if (has(p, "kill") || has(p, "stop process")) {
            if (arg == null) return null;
            return powershell ? "Stop-Process -Name '" + arg + "'" : "pkill '" + arg + "'";
        }
        if (has(p, "process")) {
            return powershell ? "Get-Process" : "ps aux";
        }
        if (has(p, "find") || has(p, "search")) {
            if (arg == null) return null;
            if (has(p, "text") || has(p, "contain") || has(p, "word") || has(p, "string")) {
                return powershell ? "Select-String -Path * -Pattern '" + arg + "'" : "grep -rn '" + arg + "' .";
            }
            return powershell ? "Get-ChildItem -Recurse -Filter '" + arg + "'" : "find . -name '" + arg + "'";
        }
        if (has(p, "count lines") || has(p, "number of lines")) {
            if (arg == null) return null;
            return powershell ? "(Get-Content '" + arg + "').Count" : "wc -l '" + arg + "'";
        }
        if (has(p, "create") && (has(p, "directory") || has(p, "folder"))) {
            if (arg == null) return null;
            return powershell ? "New-Item -ItemType Directory -Path '" + arg + "'" : "mkdir -p '" + arg + "'";
        }
        if (has(p, "compress") || has(p, "archive") || has(p, "tar")) {
            if (arg == null) return null;
            return powershell ? "Compress-Archive -Path '" + arg + "' -DestinationPath '" + arg + ".zip'"
                    : "tar -czf '" + arg + ".tar.gz' '" + arg + "'";
        }
        if (has(p, "list") && (has(p, "file") || has(p, "director") || has(p, "folder"))) {
            return powershell ? "Get-ChildItem -Force" : "ls -la";
        }
        if (has(p, "current directory") || has(p, "where am i") || has(p, "working directory")) {
            return powershell ? "Get-Location" : "pwd";
        }
        if (has(p, "uptime")) {
            return powershell ? "(Get-Date) - (Get-CimInstance Win32_OperatingSystem).LastBootUpTime" : "uptime";
        }
        if (has(p, "who am i") || has(p, "current user")) {
            return "whoami";
        }
        return null;
    }

    private static boolean has(String prompt, String... words) {
        for (String w : words) {
            if (!prompt.contains(w)) return false;
        }
        return true;
    }

    /** A quoted name in the prompt, else its last word when that looks like a name. */
    private static String argument(String prompt) {
        Matcher m = Pattern.compile("[\"'`]([^\"'`]+)[\"'`]").matcher(prompt);
        if (m.find()) return m.group(1);
        String[] words = prompt.trim().split("\\s+");
        String last = words[words.length - 1].replaceAll("[?.!,]+$", "");
        return words.length > 1 && last.matches("[\\w./*-]+") ? last : null;
    }
}
