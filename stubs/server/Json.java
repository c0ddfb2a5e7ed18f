// Stands in for the app's server (part of LomServer): the JSON it reads and writes, on a plain JVM.
package server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Minimal JSON reader and writer. Objects are read as LinkedHashMap, arrays as ArrayList, whole
 * numbers as Long, other numbers as Double.
 */
public final class Json
{
    private final String text;
    private int index;

    private Json(String text)
    {
        this.text = text;
    }

    public static Object parse(String text)
    {
        Json reader = new Json(text);
        reader.skipSpaces();
        Object value = reader.readValue();
        reader.skipSpaces();
        if (reader.index != text.length())
        {
            throw reader.error("trailing characters");
        }
        return value;
    }

    public static String write(Object value)
    {
        StringBuilder out = new StringBuilder();
        write(value, out);
        return out.toString();
    }

    private static void write(Object value, StringBuilder out)
    {
        if (value == null)
        {
            out.append("null");
        }
        else if (value instanceof String)
        {
            writeString((String) value, out);
        }
        else if (value instanceof Number || value instanceof Boolean)
        {
            out.append(value);
        }
        else if (value instanceof Map)
        {
            out.append('{');
            Iterator<? extends Map.Entry<?, ?>> entries = ((Map<?, ?>) value).entrySet().iterator();
            while (entries.hasNext())
            {
                Map.Entry<?, ?> entry = entries.next();
                writeString(String.valueOf(entry.getKey()), out);
                out.append(':');
                write(entry.getValue(), out);
                if (entries.hasNext()) out.append(',');
            }
            out.append('}');
        }
        else if (value instanceof Iterable)
        {
            out.append('[');
            Iterator<?> items = ((Iterable<?>) value).iterator();
            while (items.hasNext())
            {
                write(items.next(), out);
                if (items.hasNext()) out.append(',');
            }
            out.append(']');
        }
        else
        {
            writeString(value.toString(), out);
        }
    }

    private static void writeString(String string, StringBuilder out)
    {
        out.append('"');
        for (int i = 0; i < string.length(); i++)
        {
            char c = string.charAt(i);
            switch (c)
            {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20)
                    {
                        out.append(String.format("\\u%04x", (int) c));
                    }
                    else
                    {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }

    private Object readValue()
    {
        if (index >= text.length())
        {
            throw error("unexpected end");
        }
        char c = text.charAt(index);
        switch (c)
        {
            case '{': return readObject();
            case '[': return readArray();
            case '"': return readString();
            case 't': return readWord("true", Boolean.TRUE);
            case 'f': return readWord("false", Boolean.FALSE);
            case 'n': return readWord("null", null);
            default: return readNumber();
        }
    }

    private Map<String, Object> readObject()
    {
        Map<String, Object> map = new LinkedHashMap<>();
        index++;
        skipSpaces();
        if (peek() == '}')
        {
            index++;
            return map;
        }
        while (true)
        {
            skipSpaces();
            if (peek() != '"')
            {
                throw error("object key expected");
            }
            String key = readString();
            skipSpaces();
            expect(':');
            skipSpaces();
            map.put(key, readValue());
            skipSpaces();
            if (peek() == ',')
            {
                index++;
            }
            else
            {
                expect('}');
                return map;
            }
        }
    }

    private List<Object> readArray()
    {
        List<Object> list = new ArrayList<>();
        index++;
        skipSpaces();
        if (peek() == ']')
        {
            index++;
            return list;
        }
        while (true)
        {
            skipSpaces();
            list.add(readValue());
            skipSpaces();
            if (peek() == ',')
            {
                index++;
            }
            else
            {
                expect(']');
                return list;
            }
        }
    }

    private String readString()
    {
        StringBuilder out = new StringBuilder();
        index++;
        while (true)
        {
            if (index >= text.length())
            {
                throw error("unterminated string");
            }
            char c = text.charAt(index++);
            if (c == '"')
            {
                return out.toString();
            }
            if (c != '\\')
            {
                out.append(c);
                continue;
            }
            char escaped = text.charAt(index++);
            switch (escaped)
            {
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'n': out.append('\n'); break;
                case 'r': out.append('\r'); break;
                case 't': out.append('\t'); break;
                case 'u':
                    out.append((char) Integer.parseInt(text.substring(index, index + 4), 16));
                    index += 4;
                    break;
                default: out.append(escaped);
            }
        }
    }

    private Object readWord(String word, Object value)
    {
        if (!text.startsWith(word, index))
        {
            throw error("unexpected word");
        }
        index += word.length();
        return value;
    }

    private Number readNumber()
    {
        int start = index;
        while (index < text.length() && "+-0123456789.eE".indexOf(text.charAt(index)) >= 0)
        {
            index++;
        }
        String number = text.substring(start, index);
        if (number.isEmpty())
        {
            throw error("value expected");
        }
        if (number.indexOf('.') < 0 && number.indexOf('e') < 0 && number.indexOf('E') < 0)
        {
            return Long.parseLong(number);
        }
        return Double.parseDouble(number);
    }

    private char peek()
    {
        return index < text.length() ? text.charAt(index) : 0;
    }

    private void expect(char c)
    {
        if (peek() != c)
        {
            throw error("'" + c + "' expected");
        }
        index++;
    }

    private void skipSpaces()
    {
        while (index < text.length() && Character.isWhitespace(text.charAt(index)))
        {
            index++;
        }
    }

    private IllegalArgumentException error(String message)
    {
        return new IllegalArgumentException("JSON: " + message + " at " + index);
    }
}
