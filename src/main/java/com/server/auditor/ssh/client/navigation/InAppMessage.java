package com.server.auditor.ssh.client.navigation;

/**
 * One in-app message of the notification list: its id, texts, link ("termius-message://..."),
 * date, icon flag, whether it needs end-to-end encryption, and the user it is about (or null).
 */
public final class InAppMessage {
    private final int id;
    private final String title;
    private final String message;
    private final String url;
    private final String date;
    private final boolean icon;
    private final boolean needED;
    private final InAppMessageAttributes attributes;

    public InAppMessage(int id, String title, String message, String url, String date, boolean icon,
                        boolean needED, InAppMessageAttributes attributes) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.url = url;
        this.date = date;
        this.icon = icon;
        this.needED = needED;
        this.attributes = attributes;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public String getDate() {
        return date;
    }

    public boolean hasIcon() {
        return icon;
    }

    public boolean getNeedED() {
        return needED;
    }

    public InAppMessageAttributes getAttributes() {
        return attributes;
    }
}
