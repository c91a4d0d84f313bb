package com.lanvitra.elitemobs.powers.lua;

import com.lanvitra.elitemobs.config.translations.TranslationsConfig;
import com.lanvitra.elitemobs.magmacore.util.Logger;
import com.lanvitra.elitemobs.shaded.luaj.vm2.Lua;
import com.lanvitra.elitemobs.shaded.luaj.vm2.LuaString;
import com.lanvitra.elitemobs.shaded.luaj.vm2.LuaValue;
import com.lanvitra.elitemobs.shaded.luaj.vm2.ast.Chunk;
import com.lanvitra.elitemobs.shaded.luaj.vm2.ast.Exp;
import com.lanvitra.elitemobs.shaded.luaj.vm2.ast.Name;
import com.lanvitra.elitemobs.shaded.luaj.vm2.ast.NameResolver;
import com.lanvitra.elitemobs.shaded.luaj.vm2.ast.Stat;
import com.lanvitra.elitemobs.shaded.luaj.vm2.ast.Variable;
import com.lanvitra.elitemobs.shaded.luaj.vm2.ast.Visitor;
import com.lanvitra.elitemobs.shaded.luaj.vm2.parser.LuaParser;
import com.lanvitra.elitemobs.shaded.luaj.vm2.parser.LuaParserConstants;
import com.lanvitra.elitemobs.shaded.luaj.vm2.parser.ParseException;
import com.lanvitra.elitemobs.shaded.luaj.vm2.parser.TokenMgrError;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Translates the player-facing text a Lua power bakes into its script.
 *
 * <p>Only the string literal tokens that the parser identifies as text arguments of display calls are
 * rewritten, using {@link TranslationsConfig#translateText(String)}; the rest of the script is left
 * unchanged.</p>
 */
final class LuaScriptText {

    /**
     * Display methods whose leading arguments carry player text, mapped to how many leading
     * arguments are checked for text.
     */
    private static final Map<String, Integer> TEXT_ARGUMENTS = Map.of(
            "send_message", 1, "show_action_bar", 1, "show_boss_bar", 1,
            "show_title", 2);

    private LuaScriptText() {
    }

    /**
     * Rewrites the player-facing display-call text literals of {@code source} with the configured
     * translation. Returns the source unchanged in English mode, when a line is too long, when it is
     * unparseable, or when any literal cannot be located confidently.
     */
    static String translate(String source, String fileName) {
        if (TranslationsConfig.isEnglish()) {
            return source;
        }
        // Scripts with a line of 32767 or more characters are left untouched.
        int previous = 0;
        // Each line is measured from just after the previous newline. The last line has no
        // newline, so it runs to the end of the source. For example, "ab\ncd" measures 2 and 2.
        while (true) {
            int newline = source.indexOf('\n', previous);
            if ((newline < 0 ? source.length() : newline) - previous >= Short.MAX_VALUE) {
                return source;
            }
            if (newline < 0) {
                break;
            }
            previous = newline + 1;
        }
        final Collection<Exp.Constant> literals;
        try {
            literals = findTextLiterals(source);
        } catch (ParseException | TokenMgrError | RuntimeException unreadable) {
            Logger.warn("Could not read the text of Lua power " + fileName
                    + " for translation (" + unreadable.getMessage() + "); it stays in English.");
            return source;
        }
        // Each distinct English string is translated once per script.
        Map<String, String> cache = new HashMap<>();
        TreeMap<Integer, Replacement> replacements = new TreeMap<>();
        for (Exp.Constant literal : literals) {
            String english = literal.value.tojstring();
            String translated = cache.computeIfAbsent(english, TranslationsConfig::translateText);
            // Literals whose text is unchanged, or that have no position, are left as written.
            if (translated.equals(english) || literal.beginLine <= 0) {
                continue;
            }
            // The end position is inclusive, which is why end + 1 is used below.
            int start = offset(source, literal.beginLine, literal.beginColumn);
            int end = offset(source, literal.endLine, literal.endColumn);
            // The reported start can sit before the opening delimiter. This moves it to the first
            // quote or '[', the opener of a long bracket string.
            while (start >= 0 && start < end && "'\"[".indexOf(source.charAt(start)) < 0) {
                start++;
            }
            // All or nothing: one literal that cannot be matched exactly keeps the entire script
            // in English.
            if (start < 0 || end <= start || !isLiteral(source.substring(start, end + 1), literal.value)) {
                Logger.warn("Could not place translated text in Lua power " + fileName
                        + "; it stays in English.");
                return source;
            }
            // Keyed by start offset, so a literal found twice is replaced once.
            replacements.put(start, new Replacement(end + 1, quote(translated)));
        }
        StringBuilder translatedSource = new StringBuilder(source);
        // Replacing from the highest offset down keeps every smaller offset valid, even though
        // replacements change length.
        for (Map.Entry<Integer, Replacement> replacement : replacements.descendingMap().entrySet()) {
            translatedSource.replace(replacement.getKey(), replacement.getValue().end(), replacement.getValue().literal());
        }
        return translatedSource.toString();
    }

    /** Whether {@code text} parses as a single literal with exactly the identity of {@code value}. */
    private static boolean isLiteral(String text, LuaValue value) {
        try {
            LuaParser parser = new LuaParser(new StringReader(text));
            return parser.Str().raweq(value) && parser.getNextToken().kind == LuaParserConstants.EOF;
        } catch (ParseException | TokenMgrError | RuntimeException notALiteral) {
            return false;
        }
    }

    /** Converts a 1-based (line, column) position into a 0-based offset within {@code source}. */
    private static int offset(String source, int line, int column) {
        // Callers treat -1 as "cannot place".
        if (line < 1 || column < 1) {
            return -1;
        }
        int start = 0;
        for (int currentLine = 1; currentLine < line; currentLine++) {
            int newline = source.indexOf('\n', start);
            if (newline < 0) {
                return -1; // line not found, cannot be trusted
            }
            start = newline + 1;
        }
        int end = source.indexOf('\n', start);
        if (end < 0) {
            end = source.length();
        }
        int offset = start + column - 1;
        return offset < end ? offset : -1; // column beyond the line, cannot be trusted
    }

    /**
     * Parses {@code source} and collects the string literals that reach the player: literals passed as
     * leading text arguments of display calls, directly, in parentheses, as operands of binary
     * expressions, or through a constant local initialised with a literal.
     */
    private static Collection<Exp.Constant> findTextLiterals(String source) throws ParseException {
        Chunk chunk = new LuaParser(new StringReader(source)).Chunk();
        // Must run before the visitors below, which rely on each name's variable being set.
        chunk.accept(new NameResolver()); // binds each Name to its local Variable
        Map<Variable, Exp.Constant> constantLocals = new IdentityHashMap<>();
        chunk.accept(new Visitor() {
            @Override
            public void visit(Stat.LocalAssign stat) {
                if (stat.values != null) {
                    // Names and values pair by position, and extra names or values are ignored.
                    for (int i = 0; i < Math.min(stat.names.size(), stat.values.size()); i++) {
                        if (stat.values.get(i) instanceof Exp.Constant constant
                                && constant.value instanceof LuaString) {
                            constantLocals.put(((Name) stat.names.get(i)).variable, constant);
                        }
                    }
                }
                super.visit(stat);
            }
        });
        Set<Exp.Constant> literals = Collections.newSetFromMap(new IdentityHashMap<>());
        chunk.accept(new Visitor() {
            @Override
            public void visit(Exp.MethodCall call) {
                // Only colon-syntax method calls are matched, by method name alone.
                Integer textArguments = TEXT_ARGUMENTS.get(call.name);
                if (textArguments != null && call.args.exps != null) {
                    // Calls with fewer arguments are checked only as far as they go. For example,
                    // show_title checks at most its first two.
                    for (int i = 0; i < Math.min(textArguments, call.args.exps.size()); i++) {
                        collect((Exp) call.args.exps.get(i), constantLocals, literals);
                    }
                }
                // Keeps walking, so display calls nested inside arguments are found too.
                super.visit(call);
            }
        });
        return literals;
    }

    private static void collect(Exp exp, Map<Variable, Exp.Constant> constantLocals,
                                Set<Exp.Constant> literals) {
        if (exp instanceof Exp.Constant constant) {
            // Numeric and other non-string constants are never rewritten.
            if (constant.value instanceof LuaString) {
                literals.add(constant);
            }
        } else if (exp instanceof Exp.ParensExp parens) {
            collect(parens.exp, constantLocals, literals);
        } else if (exp instanceof Exp.BinopExp binop) {
            // Concatenation and "or" collect both operands; "and" only the right one.
            if (binop.op == Lua.OP_CONCAT || binop.op == Lua.OP_OR) {
                collect(binop.lhs, constantLocals, literals);
            }
            if (binop.op == Lua.OP_CONCAT || binop.op == Lua.OP_OR || binop.op == Lua.OP_AND) {
                collect(binop.rhs, constantLocals, literals);
            }
        } else if (exp instanceof Exp.NameExp name
                && name.name.variable != null && name.name.variable.isConstant()) {
            Exp.Constant initial = constantLocals.get(name.name.variable);
            // The initialising literal itself is rewritten, so every use of that local gets the
            // translated text.
            if (initial != null) literals.add(initial);
        }
    }

    /** Rebuilds a translated string as a Lua double-quoted literal. */
    private static String quote(String text) {
        StringBuilder literal = new StringBuilder(text.length() + 2).append('"');
        for (char character : text.toCharArray()) {
            switch (character) {
                case '"' -> literal.append("\\\"");
                case '\\' -> literal.append("\\\\");
                case '\n' -> literal.append("\\n");
                case '\r' -> literal.append("\\r");
                default -> {
                    // Lua decimal escapes take up to three digits. Padding to three stops a
                    // following digit from joining the escape; for example, char 7 becomes "\007".
                    if (character < 0x20 || character == 0x7F) {
                        literal.append(String.format("\\%03d", (int) character));
                    } else {
                        literal.append(character);
                    }
                }
            }
        }
        return literal.append('"').toString();
    }

    /** The exclusive end offset of a replaced literal and its translated replacement text. */
    private record Replacement(int end, String literal) {
    }
}
