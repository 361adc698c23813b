package unnamed;

import java.lang.annotation.Annotation;

public abstract class KotlinMetadataReader {
    public static t69 readMetadata(Class klass) {
        klass.getClass();
        y19 visitor = new y19();
        visitor.a = null;
        visitor.b = null;
        visitor.c = 0;
        visitor.d = null;
        visitor.e = null;
        visitor.f = null;
        visitor.n = null;
        visitor.x = null;
        Annotation[] annotations = klass.getDeclaredAnnotations();
        a3 annotationsIterator = b0f.a(annotations);
        while (annotationsIterator.hasNext()) {
            Annotation annotation = (Annotation) annotationsIterator.next();
            Class annotationClass = npj.b(npj.a(annotation));
            ze1 classId = r59.a(annotationClass);
            b64 className = classId.a();
            lu5 annotationVisitor;
            if (className.equals(yl5.a)) {
                annotationVisitor = new wjg(visitor, 19);
            } else if (className.equals(yl5.o)) {
                annotationVisitor = new p8h(visitor, 25);
            } else if (!y19.y && visitor.n == null) {
                iu5 headerKind = (iu5) y19.X.get(classId);
                if (headerKind != null) {
                    visitor.n = headerKind;
                    annotationVisitor = new SessionStarter(visitor);
                } else {
                    annotationVisitor = null;
                }
            } else {
                annotationVisitor = null;
            }
            if (annotationVisitor != null) {
                fck.c(annotationVisitor, annotation, annotationClass);
            }
        }
        ts6 latest = ts6.g;
        ju5 child;
        if (visitor.n != null && visitor.a != null) {
            ts6 version = new ts6(
                    (visitor.c & 8) != 0,
                    visitor.a
            );
            boolean compatible = version.b(latest);
            if (!compatible) {
                visitor.f = visitor.d;
                visitor.d = null;
            }
            iu5 kind = visitor.n;
            boolean notEnoughData = compatible &&
                    (kind == iu5.CLASS || kind == iu5.FILE_FACADE ||
                    kind == iu5.MULTIFILE_CLASS_PART) &&
                    visitor.d == null;
            child = null;
            if (!notEnoughData) {
                String[] localNames = visitor.x;
                if (localNames != null) {
                    dh0.a(localNames);
                }
                child = new ju5(
                        visitor.n,
                        version,
                        visitor.d,
                        visitor.f,
                        visitor.e,
                        visitor.b,
                        visitor.c
                );
            }
        } else {
            child = null;
        }
        if (child == null) {
            return null;
        }
        return new t69(klass, child);
    }
}
