// Stand-in for Minecraft 1.21's MutableText: a string with a colour and the texts appended to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    class_5250(String content) { this.content = content; }

    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
    /**
     * Keeps only the last formatting, whereas Minecraft merges each call into the style, so red
     * then bold stays both.
     */
    public class_5250 method_27692(class_124 formatting) { this.formatting = formatting; return this; }

    @Override public class_5250 method_27661() {
        class_5250 copy = new class_5250(content);
        copy.formatting = formatting;
        for (class_2561 sibling : siblings) copy.siblings.add(sibling.method_27661());
        return copy;
    }

    @Override public String getString() {
        StringBuilder out = new StringBuilder(content);
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    @Override public String styled() {
        StringBuilder out = new StringBuilder(formatting == null || content.isEmpty() ? "" : formatting.toString()).append(content);
        for (class_2561 sibling : siblings) out.append(sibling.styled());
        return out.toString();
    }
}
