package mis_partner;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in base for the app servers' protocol messages (packages mis_partner, mis_onboarding,
 * app_support, loan.data_point, edit_store_app), whose generated classes no registry serves.
 * A message keeps its fields by number and writes/reads them in the protobuf wire format through
 * protobuf-java's coded streams. Field numbers follow the order the fields are declared in the
 * message classes.
 */
public abstract class PlainMessage implements MessageLite, java.io.Serializable {

    /** Wire values read from bytes; values set by a builder are plain Java objects. */
    static final class Fixed64 { final long bits; Fixed64(long b) { bits = b; } }
    static final class Fixed32 { final int bits; Fixed32(int b) { bits = b; } }

    /** Field number to value (String, Long, Boolean, Double, Float, ByteString, PlainMessage, ProtoEnum, wire value or List of these). */
    protected final TreeMap<Integer, Object> fields;

    protected PlainMessage(TreeMap<Integer, Object> fields) {
        this.fields = fields;
    }

    /** Enums of these messages carry their wire number. */
    public interface ProtoEnum {
        int getNumber();
    }

    // ---- typed reads ----

    private Object last(int n) {
        Object v = fields.get(n);
        if (v instanceof List) {
            List<?> l = (List<?>) v;
            return l.isEmpty() ? null : l.get(l.size() - 1);
        }
        return v;
    }

    protected boolean has(int n) {
        return fields.containsKey(n);
    }

    protected List<Object> all(int n) {
        Object v = fields.get(n);
        if (v == null) return Collections.emptyList();
        if (v instanceof List) return Collections.unmodifiableList((List<Object>) v);
        return Collections.singletonList(v);
    }

    static String asString(Object v) {
        if (v == null) return "";
        if (v instanceof ByteString) return ((ByteString) v).toStringUtf8();
        return v.toString();
    }

    static long asLong(Object v) {
        if (v == null) return 0L;
        if (v instanceof Long) return (Long) v;
        if (v instanceof Boolean) return ((Boolean) v) ? 1L : 0L;
        if (v instanceof ProtoEnum) return ((ProtoEnum) v).getNumber();
        if (v instanceof Fixed64) return ((Fixed64) v).bits;
        if (v instanceof Fixed32) return ((Fixed32) v).bits;
        if (v instanceof Number) return ((Number) v).longValue();
        return 0L;
    }

    static double asDouble(Object v) {
        if (v == null) return 0d;
        if (v instanceof Fixed64) return Double.longBitsToDouble(((Fixed64) v).bits);
        if (v instanceof Fixed32) return Float.intBitsToFloat(((Fixed32) v).bits);
        if (v instanceof Number) return ((Number) v).doubleValue();
        return 0d;
    }

    static <T extends PlainMessage> T asMessage(Object v, Factory<T> f) {
        if (v == null) return f.getDefaultInstance();
        if (v instanceof ByteString) {
            try {
                return f.parseFrom(((ByteString) v).newCodedInput());
            } catch (IOException e) {
                return f.getDefaultInstance();
            }
        }
        return (T) v;
    }

    protected String str(int n) { return asString(last(n)); }
    protected long i64(int n) { return asLong(last(n)); }
    protected int i32(int n) { return (int) asLong(last(n)); }
    protected boolean bool(int n) { return asLong(last(n)) != 0; }
    protected double dbl(int n) { return asDouble(last(n)); }
    protected float flt(int n) { return (float) asDouble(last(n)); }
    protected ByteString bytes(int n) {
        Object v = last(n);
        if (v == null) return ByteString.EMPTY;
        if (v instanceof ByteString) return (ByteString) v;
        if (v instanceof PlainMessage) return ((PlainMessage) v).toByteString();
        return ByteString.copyFromUtf8(v.toString());
    }
    protected <T extends PlainMessage> T msg(int n, Factory<T> f) { return asMessage(last(n), f); }

    protected List<String> strList(int n) {
        List<String> out = new ArrayList<>();
        for (Object o : all(n)) out.add(asString(o));
        return Collections.unmodifiableList(out);
    }
    protected List<Long> i64List(int n) {
        List<Long> out = new ArrayList<>();
        for (Object o : all(n)) out.add(asLong(o));
        return Collections.unmodifiableList(out);
    }
    protected List<Integer> i32List(int n) {
        List<Integer> out = new ArrayList<>();
        for (Object o : all(n)) out.add((int) asLong(o));
        return Collections.unmodifiableList(out);
    }
    protected <T extends PlainMessage> List<T> msgList(int n, Factory<T> f) {
        List<T> out = new ArrayList<>();
        for (Object o : all(n)) out.add(asMessage(o, f));
        return Collections.unmodifiableList(out);
    }

    // ---- wire format ----

    private static void writeValue(CodedOutputStream out, int n, Object v) throws IOException {
        if (v instanceof String) {
            out.writeString(n, (String) v);
        } else if (v instanceof ByteString) {
            out.writeBytes(n, (ByteString) v);
        } else if (v instanceof PlainMessage) {
            out.writeBytes(n, ((PlainMessage) v).toByteString());
        } else if (v instanceof Double) {
            out.writeDouble(n, (Double) v);
        } else if (v instanceof Float) {
            out.writeFloat(n, (Float) v);
        } else if (v instanceof Fixed64) {
            out.writeFixed64(n, ((Fixed64) v).bits);
        } else if (v instanceof Fixed32) {
            out.writeFixed32(n, ((Fixed32) v).bits);
        } else {
            out.writeUInt64(n, asLong(v));
        }
    }

    @Override
    public void writeTo(CodedOutputStream out) throws IOException {
        for (Map.Entry<Integer, Object> e : fields.entrySet()) {
            if (e.getValue() instanceof List) {
                for (Object o : (List<?>) e.getValue()) writeValue(out, e.getKey(), o);
            } else {
                writeValue(out, e.getKey(), e.getValue());
            }
        }
        out.flush();
    }

    @Override
    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bos);
            writeTo(out);
            out.flush();
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getSerializedSize() {
        return toByteArray().length;
    }

    @Override
    public ByteString toByteString() {
        return ByteString.copyFrom(toByteArray());
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        output.write(toByteArray());
    }

    @Override
    public void writeDelimitedTo(OutputStream output) throws IOException {
        byte[] b = toByteArray();
        CodedOutputStream out = CodedOutputStream.newInstance(output);
        out.writeUInt32NoTag(b.length);
        out.writeRawBytes(b);
        out.flush();
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    /** Reads fields from the stream into map; repeated numbers gather into a list. */
    static void readFields(CodedInputStream in, TreeMap<Integer, Object> map) throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) return;
            int n = WireFormat.getTagFieldNumber(tag);
            Object v;
            switch (WireFormat.getTagWireType(tag)) {
                case WireFormat.WIRETYPE_VARINT: v = in.readRawVarint64(); break;
                case WireFormat.WIRETYPE_FIXED64: v = new Fixed64(in.readRawLittleEndian64()); break;
                case WireFormat.WIRETYPE_FIXED32: v = new Fixed32(in.readRawLittleEndian32()); break;
                case WireFormat.WIRETYPE_LENGTH_DELIMITED: v = in.readBytes(); break;
                default:
                    if (!in.skipField(tag)) return;
                    continue;
            }
            add(map, n, v);
        }
    }

    static void add(TreeMap<Integer, Object> map, int n, Object v) {
        Object old = map.get(n);
        if (old == null) {
            map.put(n, v);
        } else if (old instanceof List) {
            ((List<Object>) old).add(v);
        } else {
            List<Object> l = new ArrayList<>();
            l.add(old);
            l.add(v);
            map.put(n, l);
        }
    }

    static TreeMap<Integer, Object> copy(TreeMap<Integer, Object> src) {
        TreeMap<Integer, Object> m = new TreeMap<>();
        for (Map.Entry<Integer, Object> e : src.entrySet()) {
            m.put(e.getKey(), e.getValue() instanceof List ? new ArrayList<>((List<?>) e.getValue()) : e.getValue());
        }
        return m;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != getClass()) return false;
        return Arrays.equals(toByteArray(), ((PlainMessage) o).toByteArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toByteArray()) * 31 + getClass().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + fields;
    }

    /** Creates the messages of one type: its default instance, its parser and its builders. */
    public static final class Factory<T extends PlainMessage> extends AbstractParser<T> {
        public interface Ctor<T> { T create(TreeMap<Integer, Object> fields); }

        private final Ctor<T> ctor;
        private T defaultInstance;

        public Factory(Ctor<T> ctor) {
            this.ctor = ctor;
        }

        public T getDefaultInstance() {
            if (defaultInstance == null) defaultInstance = ctor.create(new TreeMap<>());
            return defaultInstance;
        }

        public T create(TreeMap<Integer, Object> fields) {
            return ctor.create(fields);
        }

        @Override
        public T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            TreeMap<Integer, Object> map = new TreeMap<>();
            try {
                readFields(input, map);
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return ctor.create(map);
        }
    }

    /** Builder base: collects field values by number, then builds the message. */
    public abstract static class Builder<M extends PlainMessage, B extends Builder<M, B>> implements MessageLite.Builder {
        protected TreeMap<Integer, Object> fields = new TreeMap<>();
        private final Factory<M> factory;

        protected Builder(Factory<M> factory) {
            this.factory = factory;
        }

        protected B self() {
            return (B) this;
        }

        protected B set(int n, Object v) {
            if (v == null) throw new NullPointerException();
            fields.put(n, v);
            return self();
        }

        protected B clearField(int n) {
            fields.remove(n);
            return self();
        }

        protected B addValue(int n, Object v) {
            if (v == null) throw new NullPointerException();
            add(fields, n, v);
            return self();
        }

        protected B addAllValues(int n, Iterable<?> values) {
            for (Object v : values) addValue(n, v);
            return self();
        }

        protected B removeValue(int n, int index) {
            Object v = fields.get(n);
            if (v instanceof List) {
                ((List<?>) v).remove(index);
            } else if (v != null && index == 0) {
                fields.remove(n);
            } else {
                throw new IndexOutOfBoundsException("index " + index);
            }
            return self();
        }

        /** Copies the fields of other over this builder's (repeated fields are appended). */
        public B mergeFrom(M other) {
            for (Map.Entry<Integer, Object> e : other.fields.entrySet()) {
                if (e.getValue() instanceof List) {
                    for (Object o : (List<?>) e.getValue()) add(fields, e.getKey(), o);
                } else if (fields.get(e.getKey()) instanceof List) {
                    add(fields, e.getKey(), e.getValue());
                } else {
                    fields.put(e.getKey(), e.getValue());
                }
            }
            return self();
        }

        @Override
        public M build() {
            return factory.create(copy(fields));
        }

        @Override
        public M buildPartial() {
            return build();
        }

        @Override
        public B clear() {
            fields.clear();
            return self();
        }

        @Override
        public B clone() {
            try {
                B b = (B) super.clone();
                ((Builder<M, B>) b).fields = copy(fields);
                return b;
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public M getDefaultInstanceForType() {
            return factory.getDefaultInstance();
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public B mergeFrom(CodedInputStream input) throws IOException {
            readFields(input, fields);
            return self();
        }

        @Override
        public B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            return mergeFrom(input);
        }

        @Override
        public B mergeFrom(MessageLite other) {
            try {
                return mergeFrom(other.toByteString());
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public B mergeFrom(ByteString data) throws InvalidProtocolBufferException {
            try {
                return mergeFrom(data.newCodedInput());
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
        }

        @Override
        public B mergeFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return mergeFrom(data);
        }

        @Override
        public B mergeFrom(byte[] data) throws InvalidProtocolBufferException {
            return mergeFrom(ByteString.copyFrom(data));
        }

        @Override
        public B mergeFrom(byte[] data, int off, int len) throws InvalidProtocolBufferException {
            return mergeFrom(ByteString.copyFrom(data, off, len));
        }

        @Override
        public B mergeFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return mergeFrom(data);
        }

        @Override
        public B mergeFrom(byte[] data, int off, int len, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return mergeFrom(data, off, len);
        }

        @Override
        public B mergeFrom(InputStream input) throws IOException {
            return mergeFrom(CodedInputStream.newInstance(input));
        }

        @Override
        public B mergeFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
            return mergeFrom(input);
        }

        @Override
        public boolean mergeDelimitedFrom(InputStream input) throws IOException {
            int first = input.read();
            if (first == -1) return false;
            int size = CodedInputStream.readRawVarint32(first, input);
            byte[] b = new byte[size];
            int off = 0;
            while (off < size) {
                int r = input.read(b, off, size - off);
                if (r < 0) throw new InvalidProtocolBufferException("truncated message");
                off += r;
            }
            mergeFrom(b);
            return true;
        }

        @Override
        public boolean mergeDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
            return mergeDelimitedFrom(input);
        }
    }
}
