package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Multi-purpose holder: kind 0 describes a navigation deep-link request, kind 1 collects
 * text and float chunks, kind 2 collects page annotations; the reflection helpers use
 * action as method name, mimeType as parameter types and content as return type.
 */
public final class DeepLinkRequest {
    /**
     * The type of each field depends on kind. For kind 1, action holds the last text run and
     * mimeType the last float run. For kind 2, action lists elements queued for writing and
     * mimeType collects deferred ones.
     */
    public Serializable action;
    public final Object content;
    public int kind;
    public Serializable mimeType;

    /**
     * Starts an empty kind 1 list with no text or float run open.
     */
    public DeepLinkRequest() {
        this.kind = 1;
        this.content = new ArrayList();
    }

    public DeepLinkRequest(Intent intent) {
        // Copies the intent's data, action and type, which toString prints as uri, action and
        // mimetype.
        this(intent.getData(), intent.getAction(), intent.getType(), 0);
    }

    public DeepLinkRequest(String str) {
        this.kind = 1;
        this.content = new ArrayList();
        appendText(str);
    }

    /**
     * Field types are not checked against kind; a mismatch fails only at a later cast.
     */
    public DeepLinkRequest(Object obj, String str, Serializable serializable, int i) {
        this.kind = i;
        this.content = obj;
        this.action = str;
        this.mimeType = serializable;
    }

    /**
     * Kind 2: content is the document that collects fonts and object references from
     * layoutChildren.
     */
    public DeepLinkRequest(NodeWriter nodeWriter) {
        this.kind = 2;
        this.action = new ArrayList();
        this.mimeType = new ArrayList();
        this.content = new PdfDocument(nodeWriter);
    }

    /**
     * Adds the element first and then its unfinished children, depth first. A finished child is
     * skipped together with its whole subtree.
     */
    public final void addElementTree(PdfElement pdfElement) {
        ((ArrayList) this.action).add(pdfElement);
        ArrayList<PdfElement> arrayList2 = pdfElement.children;
        if (arrayList2 != null) {
            for (int i = 0; i < arrayList2.size(); i++) {
                PdfElement pdfElement2 = arrayList2.get(i);
                if (!pdfElement2.finished) {
                    addElementTree(pdfElement2);
                }
            }
        }
    }

    /**
     * A zero is ignored and leaves an open text run open.
     */
    public final void appendFloat(float f) {
        ArrayList arrayList;
        if (f != 0.0f) {
            // consecutive floats are merged into the last entry; a zero sum removes it
            if (this.mimeType != null) {
                // Example: appending 1.5 and then 2.5 keeps a single entry of 4.0.
                this.mimeType = new Float(((Float) this.mimeType).floatValue() + f);
                if (((Float) this.mimeType).floatValue() != 0.0f) {
                    arrayList = (ArrayList) this.content;
                    arrayList.set(arrayList.size() - 1, (Float) this.mimeType);
                } else {
                    arrayList = (ArrayList) this.content;
                    // Example: appending 2 and then -2 removes the entry.
                    arrayList.remove(arrayList.size() - 1);
                }
            } else {
                Float f2 = new Float(f);
                this.mimeType = f2;
                ((ArrayList) this.content).add(f2);
            }
            // Closing the text run makes the next text start a new entry.
            this.action = null;
        }
    }

    /**
     * str must not be null. An empty string is ignored. Appending "a" and then "b" leaves one
     * entry "ab".
     */
    public final void appendText(String str) {
        if (str.length() > 0) {
            // consecutive text is merged into the last entry
            if (this.action != null) {
                this.action = (String) this.action + str;
                ArrayList arrayList = (ArrayList) this.content;
                arrayList.set(arrayList.size() - 1, (String) this.action);
            } else {
                this.action = str;
                ((ArrayList) this.content).add(str);
            }
            // Closing the float run makes the next float start a new entry.
            this.mimeType = null;
        }
    }

    /**
     * Throws AssertionError when no matching public method exists. Exceptions from the called
     * method reach the caller wrapped in InvocationTargetException.
     */
    public final Object invokeMethod(Object[] objArr, Object obj) throws InvocationTargetException {
        Method resolveMethod = resolveMethod(obj.getClass());
        if (resolveMethod == null) {
            throw new AssertionError("Method " + ((String) this.action) + " not supported for object " + obj);
        }
        try {
            return resolveMethod.invoke(obj, objArr);
        } catch (IllegalAccessException e2) {
            AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + resolveMethod);
            assertionError.initCause(e2);
            throw assertionError;
        }
    }

    /**
     * Unlike invokeMethod, a missing method is ignored and the result is dropped. Runtime
     * exceptions from the target are rethrown as they are; anything else is wrapped in
     * AssertionError.
     */
    public final void invokeSafely(Object[] objArr, Object obj) {
        try {
            Method resolveMethod = resolveMethod(obj.getClass());
            if (resolveMethod != null) {
                try {
                    resolveMethod.invoke(obj, objArr);
                } catch (IllegalAccessException unused) {
                }
            }
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    /**
     * A null content accepts any return type. Otherwise a method is rejected when its return type
     * is not assignable to content.
     */
    public final Method resolveMethod(Class cls) {
        Class cls2;
        if (((String) this.action) == null) {
            return null;
        }
        Method findPublicMethod = findPublicMethod(cls, (String) this.action, (Class[]) this.mimeType);
        return (findPublicMethod == null || (cls2 = (Class) this.content) == null || cls2.isAssignableFrom(findPublicMethod.getReturnType())) ? findPublicMethod : null;
    }

    @Override
    public final String toString() {
        // Only kind 0 has its own format, for example "NavDeepLinkRequest{ uri=x action=y }". Null
        // parts are left out.
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("NavDeepLinkRequest{");
                if (((Uri) this.content) != null) {
                    sb.append(" uri=");
                    sb.append(((Uri) this.content).toString());
                }
                if (((String) this.action) != null) {
                    sb.append(" action=");
                    sb.append((String) this.action);
                }
                if (((String) this.mimeType) != null) {
                    sb.append(" mimetype=");
                    sb.append((String) this.mimeType);
                }
                sb.append(" }");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Types 1 to 6 make links over the spec's corners and type 7 makes a screen annotation. Any
     * other type makes a text annotation placed by pageBox, not by the spec. Each type reads its
     * own params keys, and a missing "page" or "named" throws on intValue.
     */
    public static PdfPage createElement(NodeWriter nodeWriter, ActionSpec actionSpec, PageBox pageBox) throws IOException {
        ActionDictionary actionDictionary;
        int i = actionSpec.type;
        HashMap<String, Object> hashMap = actionSpec.params;
        float f = actionSpec.x1;
        float f2 = actionSpec.y1;
        float f3 = actionSpec.x2;
        float f4 = actionSpec.y2;
        switch (i) {
            case 1:
                actionDictionary = new ActionDictionary(((URL) hashMap.get("url")).toExternalForm());
                return nodeWriter.createLink(f, f2, f3, f4, actionDictionary);
            case 2:
                actionDictionary = new ActionDictionary((String) hashMap.get("file"));
                return nodeWriter.createLink(f, f2, f3, f4, actionDictionary);
            case 3:
                actionDictionary = new ActionDictionary((String) hashMap.get("file"), (String) hashMap.get("destination"));
                return nodeWriter.createLink(f, f2, f3, f4, actionDictionary);
            case 4:
                actionDictionary = new ActionDictionary((String) hashMap.get("file"), ((Integer) hashMap.get("page")).intValue());
                return nodeWriter.createLink(f, f2, f3, f4, actionDictionary);
            case 5:
                actionDictionary = new ActionDictionary(((Integer) hashMap.get("named")).intValue());
                return nodeWriter.createLink(f, f2, f3, f4, actionDictionary);
            case 6:
                actionDictionary = new ActionDictionary((String) hashMap.get("application"), (String) hashMap.get("parameters"), (String) hashMap.get("operation"), (String) hashMap.get("defaultdir"));
                return nodeWriter.createLink(f, f2, f3, f4, actionDictionary);
            case 7:
                // "parameters" holds {embed the file, play when the page is shown}
                boolean[] zArr = (boolean[]) hashMap.get("parameters");
                String str = (String) hashMap.get("file");
                String str2 = (String) hashMap.get("mime");
                FormDictionary formDictionary;
                // When embedding, the file is read and written into the document as a stream.
                if (zArr[0]) {
                    formDictionary = new FormDictionary();
                    formDictionary.writer = nodeWriter;
                    formDictionary.put(TextNode.F, new PdfString(str));
                    formDictionary.put(TextNode.UF, new PdfString(str, "PDF"));
                    InputStream inputStream = null;
                    FooterModel footer;
                    try {
                        FooterModel defaultFooter = nodeWriter.defaultFooter();
                        // Lookup order: a readable local file, then a URL with one of these
                        // schemes, then a resource. If all fail, an IOException is thrown.
                        if (new File(str).canRead()) {
                            inputStream = new FileInputStream(str);
                        } else if (str.startsWith("file:/") || str.startsWith("http://") || str.startsWith("https://") || str.startsWith("jar:")) {
                            inputStream = new URL(str).openStream();
                        } else {
                            InputStream resourceStream = ResourceLoader.getResourceStream(null, str);
                            if (resourceStream != null) {
                                inputStream = resourceStream;
                            } else {
                                throw new IOException(Messages.format("1.not.found.as.file.or.resource", str));
                            }
                        }
                        PdfStreamWriter pdfStreamWriter = new PdfStreamWriter(inputStream, nodeWriter);
                        pdfStreamWriter.put(TextNode.TYPE, TextNode.EMBEDDEDFILE);
                        pdfStreamWriter.setVersion(9);
                        DictionaryBuilder dictionaryBuilder2 = new DictionaryBuilder();
                        if (!dictionaryBuilder2.entries.containsKey(TextNode.MODDATE)) {
                            dictionaryBuilder2.put(TextNode.MODDATE, new PdfEmpty());
                        }
                        pdfStreamWriter.put(TextNode.PARAMS, defaultFooter);
                        footer = nodeWriter.parse(pdfStreamWriter).finish();
                        pdfStreamWriter.close();
                        // The size is read from the writer's offset only after close().
                        dictionaryBuilder2.put(TextNode.SIZE, new IntValue(pdfStreamWriter.offset));
                        nodeWriter.writeObject(dictionaryBuilder2, defaultFooter);
                    } finally {
                        // The input stream is closed even when writing fails. Errors from close
                        // are dropped so they don't replace the original exception.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception unused) {
                            }
                        }
                    }
                    DictionaryBuilder dictionaryBuilder3 = new DictionaryBuilder();
                    dictionaryBuilder3.put(TextNode.F, footer);
                    dictionaryBuilder3.put(TextNode.UF, footer);
                    formDictionary.put(TextNode.EF, dictionaryBuilder3);
                } else {
                    FormDictionary formDictionary2 = new FormDictionary();
                    formDictionary2.writer = nodeWriter;
                    formDictionary2.put(TextNode.F, new PdfString(str));
                    formDictionary2.put(TextNode.UF, new PdfString(str, "PDF"));
                    formDictionary = formDictionary2;
                }
                // The annotation rectangle uses the spec's corners.
                PageBox box = new PageBox(actionSpec.x1, actionSpec.y1, actionSpec.x2, actionSpec.y2);
                boolean z = zArr[1];
                TextNode subtype = TextNode.SCREEN;
                PdfPage pdfPage = new PdfPage(nodeWriter, box);
                if (subtype != null) {
                    pdfPage.put(TextNode.SUBTYPE, subtype);
                }
                pdfPage.put(TextNode.F, new IntValue(4));
                pdfPage.put(TextNode.TYPE, TextNode.ANNOT);
                pdfPage.put(TextNode.P, pdfPage.writer.currentPage());
                FooterModel footer2 = pdfPage.toFooter();
                ActionDictionary actionDictionary2 = new ActionDictionary();
                actionDictionary2.put(TextNode.S, TextNode.RENDITION);
                actionDictionary2.put(TextNode.R, new EmbeddedFile(str, formDictionary, str2));
                actionDictionary2.put(new TextNode("OP", true), new IntValue(0));
                // AN points back to this same annotation.
                actionDictionary2.put(new TextNode("AN", true), footer2);
                FooterModel footer3 = nodeWriter.parse(actionDictionary2).finish();
                // When playing on page view is requested, the action is added under AA as well. A
                // is always set, so the action also stays attached there.
                if (z) {
                    DictionaryBuilder dictionaryBuilder4 = new DictionaryBuilder();
                    dictionaryBuilder4.put(new TextNode("PV", true), footer3);
                    pdfPage.put(TextNode.AA, dictionaryBuilder4);
                }
                pdfPage.put(TextNode.A, footer3);
                return pdfPage;
            default:
                float f5 = pageBox.x1;
                float f6 = pageBox.y1;
                float f7 = pageBox.x2;
                float f8 = pageBox.y2;
                String str3 = (String) hashMap.get("title");
                // A missing title or content becomes an empty string before UnicodeBig encoding.
                if (str3 == null) {
                    str3 = "";
                }
                PdfString pdfString4 = new PdfString(str3, "UnicodeBig");
                String str4 = (String) hashMap.get("content");
                if (str4 == null) {
                    str4 = "";
                }
                PdfString pdfString5 = new PdfString(str4, "UnicodeBig");
                return new PdfPage(nodeWriter, f5, f6, f7, f8, pdfString4, pdfString5);
        }
    }

    /**
     * Like invokeMethod, but checked target exceptions become AssertionError. Runtime ones pass
     * through unwrapped.
     */
    public final Object invokeNamed(Object[] objArr, Object obj) {
        try {
            return invokeMethod(objArr, obj);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    /**
     * Writes the annotations due on the current page and returns references to the printable ones.
     * After % 360 only exactly 90, 180 and 270 rotate the rectangle; -90 stays -90 and is left as
     * is.
     */
    public final ArrayWrapper layoutChildren(NodeWriter nodeWriter, PageBox pageBox) {
        Rectangle pageBox2;
        ArrayWrapper arrayWrapper = new ArrayWrapper();
        int rotation = pageBox.rotation() % 360;
        int i = nodeWriter.pageIndex;
        for (int i2 = 0; i2 < ((ArrayList) this.action).size(); i2++) {
            PdfPage pdfPage = (PdfPage) ((ArrayList) this.action).get(i2);
            // entries for later pages are deferred
            if (pdfPage.index > i) {
                ((ArrayList) this.mimeType).add(pdfPage);
            } else {
                // A registered element adds its fonts only while it is unfinished, and adds its
                // reference to the document objects only if it has none yet.
                if (pdfPage.registered) {
                    if (!pdfPage.finished && pdfPage.fontSet != null) {
                        ((PdfDocument) this.content).fonts.addAll(pdfPage.fontSet);
                    }
                    if (((PdfElement) pdfPage).ref == null) {
                        ((PdfDocument) this.content).objects.add(pdfPage.toFooter());
                    }
                }
                if (pdfPage.printable) {
                    arrayWrapper.add(pdfPage.toFooter());
                    if (!pdfPage.finished) {
                        // rotate the rectangle to match the page rotation
                        ArrayWrapper array = pdfPage.getArray(TextNode.RECT);
                        // A four-value rectangle gives both corners; otherwise only the first two
                        // values are used.
                        if (array.size() == 4) {
                            pageBox2 = new Rectangle((float) array.get(0).value, (float) array.get(1).value, (float) array.get(2).value, (float) array.get(3).value);
                        } else {
                            pageBox2 = new Rectangle((float) array.get(0).value, (float) array.get(1).value);
                        }
                        float f = pageBox2.x1;
                        float f2 = pageBox2.y1;
                        float f3 = pageBox2.x2;
                        float f4 = pageBox2.y2;
                        if (rotation == 90) {
                            float f5 = pageBox.y2;
                            // Example: with pageBox.y2 = 800, (10, 20, 110, 60) becomes (740, 110,
                            // 780, 10).
                            pageBox2 = new Rectangle(f5 - f4, f3, f5 - f2, f);
                            pdfPage.put(TextNode.RECT, pageBox2);
                        } else if (rotation == 180) {
                            float f6 = pageBox.x2;
                            float f7 = pageBox.y2;
                            pageBox2 = new Rectangle(f6 - f3, f7 - f4, f6 - f, f7 - f2);
                            pdfPage.put(TextNode.RECT, pageBox2);
                        } else if (rotation == 270) {
                            float f8 = pageBox.x2;
                            pageBox2 = new Rectangle(f4, f8 - f3, f2, f8 - f);
                            pdfPage.put(TextNode.RECT, pageBox2);
                        }
                    }
                }
                // Unfinished elements are prepared and written. An IOException is rethrown
                // unchecked.
                if (!pdfPage.finished) {
                    pdfPage.prepare();
                    try {
                        nodeWriter.writeObject(pdfPage, pdfPage.toFooter());
                    } catch (IOException e) {
                        throw new RuntimeIoException(e);
                    }
                }
            }
        }
        return arrayWrapper;
    }

    /** Looks the method up on the nearest public class; non-public methods are not returned. */
    public static Method findPublicMethod(Class cls, String str, Class[] clsArr) {
        // Climbing past Object reaches null, which ends the search with no result.
        if (cls == null) {
            return null;
        }
        try {
            // Bit 1 is Modifier.PUBLIC. A non-public class is skipped in favour of its superclass.
            if ((cls.getModifiers() & 1) == 0) {
                return findPublicMethod(cls.getSuperclass(), str, clsArr);
            }
            Method method = cls.getMethod(str, clsArr);
            if ((method.getModifiers() & 1) == 0) {
                return null;
            }
            return method;
        } catch (NoSuchMethodException unused) {
            // A missing method gives null, not an exception.
            return null;
        }
    }
}
