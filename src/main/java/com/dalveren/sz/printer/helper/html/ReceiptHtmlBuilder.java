/*
 * Builds a receipt as a full HTML page with a 384-pixel-wide body from a header, a description,
 * groups of rows, an optional footer row and a tips line. Callers fill it through chained setters
 * and addGroup, whose returned group takes the rows. toHtml renders each row into a flex item and
 * each group into a group div, then puts everything into one page template by plain string
 * replacement of ${...} placeholders. Text fields have newlines turned into <br>, while markup
 * that is already rendered is inserted verbatim.
 */
package com.dalveren.sz.printer.helper.html;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceiptHtmlBuilder {

    /**
     * Reuses the row type only to hold a title and value; it is rendered by buildFooterHtml, not
     * by ReceiptItem.toHtml.
     */
    public ReceiptGroup.ReceiptItem footer;

    public String header;

    public String description;

    public String tips;

    public static class ReceiptGroup {
        /**
         * One receipt row: either a title/value pair laid out left and right, or a single raw line
         * when rawValue is set.
         */
        public static class ReceiptItem {
            public String title;

            public String value;

            public String rawValue;

            public String toHtml() {
                String template;
                // A non-empty rawValue takes precedence, and title and value are then left out of
                // the output; an empty string counts as absent under TextUtils.isEmpty.
                if (!TextUtils.isEmpty(this.rawValue)) {
                    // default
                    template =
                            "<div class=\"item\">\n"
                                    + "            ${VALUE}\n"
                                    + "        </div>";
                    return ReceiptHtmlBuilder.replaceTemplateWithFlag(
                            template, "${VALUE}", this.rawValue, true);
                } else {
                    // format
                    template =
                            "<div class=\"item\">\n"
                                    + "            <div class=\"title\">${KEY}</div>\n"
                                    + "            <div class=\"content\">${VALUE}</div>\n"
                                    + "        </div>";

                    // Both substitutions convert newlines, so the title "A\nB" renders as
                    // "A<br>B".
                    template =
                            ReceiptHtmlBuilder.replaceTemplateWithFlag(template, "${KEY}", this.title, true);
                    template =
                            ReceiptHtmlBuilder.replaceTemplateWithFlag(template, "${VALUE}", this.value, true);
                    return template;
                }
            }
        }

        /**
         * Rows render in insertion order.
         */
        public List<ReceiptItem> rows = new ArrayList();

        public ReceiptGroup addRow(String title, String value) {
            ReceiptItem item = new ReceiptItem();
            item.title = title;
            item.value = value;
            this.rows.add(item);
            return this;
        }

        /**
         * Because rawValue wins in toHtml, a non-empty rawValue means the title and value are
         * stored but not shown.
         */
        public ReceiptGroup addValueRow(String title, String value, String rawValue) {
            ReceiptItem item = new ReceiptItem();
            item.title = title;
            item.value = value;
            item.rawValue = rawValue;
            this.rows.add(item);
            return this;
        }

        /**
         * A group with no rows still yields an empty group div.
         */
        public String toHtml() {
            StringBuilder sb = new StringBuilder();
            if (rows != null) {
                for (ReceiptItem item : this.rows) {
                    sb.append(item.toHtml());
                }
            }
            String template =
                    "<div class=\"group\">\n"
                            + "        ${ITEMS}\n"
                            + "    </div>";
            // Item markup is inserted without newline conversion, since it contains line breaks of
            // its own.
            return ReceiptHtmlBuilder.replaceTemplate(template, "${ITEMS}", sb.toString());
        }
    }

    /**
     * Groups render in the order addGroup was called.
     */
    public final List<ReceiptGroup> groups = new ArrayList();

    /**
     * Returns the new group rather than this builder, so rows are added on the group.
     */
    public ReceiptGroup addGroup() {
        ReceiptGroup group = new ReceiptGroup();
        this.groups.add(group);
        return group;
    }

    /**
     * Literal replacement with no newline conversion.
     */
    public static String replaceTemplate(String source, String key, String value) {
        return replacePlaceholder(source, key, value);
    }

    /**
     * Forwards to replaceWithOptionalBreaks; the flag chooses whether newlines become <br>.
     */
    public static String replaceTemplateWithFlag(
            String source, String key, String value, boolean shouldRaplce) {
        return replaceWithOptionalBreaks(source, key, value, shouldRaplce);
    }

    public static String replacePlaceholder(String source, String key, String value) {
        return replaceWithOptionalBreaks(source, key, value, false);
    }

    // null values become empty; optionally turns newlines into <br>
    public static String replaceWithOptionalBreaks(
            String source, String key, String value, boolean shouldRaplce) {
        if (value == null) {
            value = "";
        }
        // String.replace substitutes every occurrence of the key literally, and replaceAll uses
        // the regex \n to match each line feed; for example, the value "a\nb" with the flag set
        // gives "a<br>b", and a null value simply removes the placeholder.
        return source.replace(key, shouldRaplce ? value.replaceAll("\\n", "<br>") : value);
    }

    public ReceiptHtmlBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Both the key and the value get newline conversion.
     */
    public final String buildFooterHtml(String key, String value) {
        String template =
                "<div class=\"footer\">\n        <div class=\"title\">${KEY}</div>\n"
                        + "        <div class=\"content\">${VALUE}</div>\n    </div>";
        String html = replaceWithOptionalBreaks(template, "${KEY}", key, true);
        html = replaceWithOptionalBreaks(html, "${VALUE}", value, true);
        return html;
    }

    /**
     * Calling this again replaces the previous footer.
     */
    public ReceiptHtmlBuilder setFooter(String key, String value) {
        this.footer = new ReceiptGroup.ReceiptItem();
        this.footer.title = key;
        this.footer.value = value;
        return this;
    }

    public ReceiptHtmlBuilder setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public ReceiptHtmlBuilder setHeader(String header) {
        this.header = header;
        return this;
    }

    public String toHtml() {
        String templateHeader =
                "<!DOCTYPE html>\n"
                        + "<html>\n"
                        + "<head>\n"
                        + "    <meta charset=\"utf-8\">\n"
                        + "    <meta name=\"viewport\" content=\"width=device-width\">\n"
                        + "    <title>Receipt</title>\n"
                        + "\n"
                        + "    <style type=\"text/css\">\n"
                        + "\n"
                        + "body {\n"
                        + "  margin: 0;\n"
                        + "  background: white;\n"
                        + "  width: 384px;\n"
                        + "}\n"
                        + ".container {\n"
                        + "  background: white;\n"
                        + "  font-weight: 300;\n"
                        + "  /* padding: 14px; */\n"
                        + "}\n"
                        + ".container > img {\n"
                        + "  display: block;\n"
                        + "  margin: 0 auto;\n"
                        + "  width: 234px;\n"
                        + "}\n"
                        + ".container > h1 {\n"
                        + "  font-size: 24px;\n"
                        + "  text-align: center;\n"
                        + "  font-weight: 400;\n"
                        + "}\n"
                        + ".container > p {\n"
                        + "  font-size: 20px;\n"
                        + "}\n"
                        + "\n"
                        + ".container > .group {\n"
                        + "  font-size: 20px;\n"
                        + "  font-weight: 300;\n"
                        + "  margin: 0 8px;\n"
                        + "  \n"
                        + "}\n"
                        + ".container > .group > .item {\n"
                        + "  display: flex;\n"
                        + "  word-break: break-all;\n"
                        + "  justify-content: space-between;\n"
                        + "  margin-bottom: 8px;\n"
                        + "}\n"
                        + ".container > .group > .item > .title {\n"
                        + "  max-width: 192px;\n"
                        + "  margin-right: 30px;\n"
                        + "}\n"
                        + ".container > .group > .item > .tips {\n"
                        + "  word-break: break-all;\n"
                        + "}\n"
                        + ".container > .group > .item > .content {\n"
                        + "  max-width: 192px;\n"
                        + "  text-align: right;\n"
                        + "}\n"
                        + "\n"
                        + ".container > .footer {\n"
                        + "  display: flex;\n"
                        + "  justify-content: space-between;\n"
                        + "  font-weight: 400;\n"
                        + "  font-size: 24px;\n"
                        + "}\n"
                        + "\n"
                        + ".container > .footer > .title {\n"
                        + "  max-width: 192px;\n"
                        + "  word-break: break-all;\n"
                        + "  margin-right: 30px;\n"
                        + "}\n"
                        + ".container > .footer > .content {\n"
                        + "  max-width: 192px;\n"
                        + "  text-align: right;\n"
                        + "  word-break: break-all;\n"
                        + "}\n"
                        + "    </style>\n"
                        + "\n"
                        + "</head>\n"
                        + "<body>\n"
                        + "<div class=\"container\">\n"
                        + "    <img src=\"file:///android_asset/printer_mitra_logo.png\"\n"
                        + "         alt=\"logo\">\n"
                        + "    <h1>${HEADER}</h1>\n"
                        + "    <p>${DESCRIPTION}</p>\n"
                        + "\n"
                        + "    <hr style=\"border-top:1px dashed #666\">\n"
                        + "\n"
                        + "    ${GROUPS}\n"
                        + "\n"
                        + "    ${FOOTER}\n"
                        + "<div class=\"group\">\n"
                        + "<div class=\"item\">\n"
                        + "    <div class=\"tips\">"
                        + "${TIPS}"
                        + "</div>\n"
                        + "</div></div></div>\n"
                        + "</body>\n"
                        + "</html>";

        // Plain-text fields go in first with newline conversion; the tips text ends up inside its
        // own group and item div at the bottom of the page.
        String html = replaceWithOptionalBreaks(templateHeader, "${HEADER}", this.header, true);
        html = replaceWithOptionalBreaks(html, "${DESCRIPTION}", this.description, true);
        html = replaceWithOptionalBreaks(html, "${TIPS}", this.tips, true);

        StringBuilder sb = new StringBuilder();
        if (groups != null) {
            for (ReceiptGroup group : this.groups) {
                sb.append(group.toHtml());
            }
        }
        // Rendered markup goes in through replacePlaceholder, which skips newline conversion; with
        // conversion, every line break in the group templates would become a <br> and add blank
        // lines.
        html = replacePlaceholder(html, "${GROUPS}", sb.toString());
        // Without a footer, the placeholder is replaced by an empty string so that no literal
        // ${FOOTER} remains.
        html =
                replacePlaceholder(
                        html,
                        "${FOOTER}",
                        this.footer != null
                                ? buildFooterHtml(this.footer.title, this.footer.value)
                                : "");
        return html;
    }
}
