/*
 * Packs many unrelated one-argument callbacks into one Function1, with the branch chosen by the
 * index fixed at construction. Indexes 0 to 9 serve file system operations and take an argument
 * array whose first element is a directory, upload task, download task or watcher. Indexes 10, 19
 * and 20 take member declarations, 11 runs a deferred producer and 21 adds a return signature to a
 * builder. The remaining indexes take a list of functions, check its size where required, and wrap
 * the functions in composite function objects. Any index not matched by a case, including
 * negatives, reaches the default branch.
 */
package unnamed;

import expo.modules.filesystem.FileSystemDirectory;
import expo.modules.filesystem.FileSystemDownloadTask;
import expo.modules.filesystem.FileSystemUploadTask;
import expo.modules.filesystem.FileSystemWatcher;
import expo.modules.kotlin.services.FilePermissionService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModuleDispatchFunction implements Function1 {
    /**
     * Never changes after construction, so one instance always runs the same branch of invoke.
     */
    public final int functionIndex;

    public ModuleDispatchFunction(int index) {
        this.functionIndex = index;
    }

    // Always selects the declaration check (case 10).
    public ModuleDispatchFunction(SignatureChecker owner) {
        this.functionIndex = 10;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object args) {
        Long longVal = null;
        switch (this.functionIndex) {
            case 0:
                Object[] arr = (Object[]) args;
                // getClass() on the argument serves as a null check, throwing NullPointerException
                // for a null array before any element is read.
                arr.getClass();
                FileSystemDirectory fileSystemDirectory = (FileSystemDirectory) arr[0];
                fileSystemDirectory.getClass();
                // Missing read permission yields false rather than an exception; with permission
                // the result is true only when the file is a directory.
                if (fileSystemDirectory.checkPermission(FilePermissionService.Permission.READ)) {
                    return Boolean.valueOf(fileSystemDirectory.getFile().isDirectory());
                }
                return false;
            case 1:
                Object[] arr2 = (Object[]) args;
                arr2.getClass();
                String absolutePath = ((FileSystemDirectory) arr2[0]).getFile().getUri().toString();
                absolutePath.getClass();
                if (!StringSearch.endsWith(absolutePath, "/", false)) {
                    absolutePath = absolutePath.concat("/");
                }
                return absolutePath;
            case 2:
                Object[] arr3 = (Object[]) args;
                arr3.getClass();
                // Lists the directory's contents as records.
                return ((FileSystemDirectory) arr3[0]).listAsRecords();
            case 3:
                ((Object[]) args).getClass();
                return new FileSystemUploadTask();
            case 4:
                Object[] arr4 = (Object[]) args;
                arr4.getClass();
                FileSystemUploadTask fileSystemUploadTask = (FileSystemUploadTask) arr4[0];
                // The task is marked before the call is cancelled. A task with no call in flight
                // is only marked.
                fileSystemUploadTask.cancel();
                return Unit.INSTANCE;
            case 5:
                ((Object[]) args).getClass();
                return new FileSystemDownloadTask();
            case 6:
                Object[] arr5 = (Object[]) args;
                arr5.getClass();
                FileSystemDownloadTask fileSystemDownloadTask = (FileSystemDownloadTask) arr5[0];
                // resumeData is the partial file's length when the file exists and is non-empty,
                // otherwise the bytes written so far, always as a decimal string. For example, a
                // 4096-byte file gives "4096".
                return fileSystemDownloadTask.pause();
            case 7:
                Object[] arr6 = (Object[]) args;
                arr6.getClass();
                FileSystemDownloadTask fileSystemDownloadTask2 = (FileSystemDownloadTask) arr6[0];
                // Unlike index 6, this clears the pausing mark and sets the cancelling one before
                // cancelling, and returns no resume data.
                fileSystemDownloadTask2.cancel();
                return Unit.INSTANCE;
            case 8:
                Object[] arr7 = (Object[]) args;
                arr7.getClass();
                FileSystemWatcher fileSystemWatcher = (FileSystemWatcher) arr7[0];
                // Starts the watcher passed as the first array element and returns Unit.
                fileSystemWatcher.start();
                return Unit.INSTANCE;
            case 9:
                Object[] arr8 = (Object[]) args;
                arr8.getClass();
                ((FileSystemWatcher) arr8[0]).stop();
                return Unit.INSTANCE;
            case 10:
                MemberDeclaration member = (MemberDeclaration) args;
                // Only members with exactly one parameter can qualify. The container is cast to
                // ClassDeclaration, so a container of another kind throws ClassCastException. The
                // result is true when the class's qualified name is a key of
                // SpecialSignatures.byQualifiedName.
                if (member.parameterCount() == 1) {
                    Declaration container = member.container();
                    container.getClass();
                    ClassDeclaration classDeclaration = (ClassDeclaration) container;
                    String label = SpecialSignatures.label;
                    QualifiedName name = DeclarationNames.qualifiedNameOf(classDeclaration);
                    return Boolean.valueOf(SpecialSignatures.byQualifiedName.containsKey(name));
                }
                return false;
            case 11:
                // Calls the producer on every invoke; nothing is cached here.
                return ((DeferredValue) args).producer.invoke();
            case 12:
                List list = (List) args;
                list.getClass();
                // Cases 12 and 13 need exactly one function and wrap it in a UnaryFunction tagged
                // 10 or 11 respectively.
                if (list.size() == 1) {
                    return new UnaryFunction(10, (Function1) list.get(0));
                }
                Assert.fail("Function should have exactly 1 params, but %d were given.", list.size());
                throw null;
            case 13:
                List list2 = (List) args;
                list2.getClass();
                if (list2.size() == 1) {
                    return new UnaryFunction(11, (Function1) list2.get(0));
                }
                Assert.fail("Function should have exactly 1 params, but %d were given.", list2.size());
                throw null;
            case 14:
                List list3 = (List) args;
                list3.getClass();
                // Needs exactly three functions, passed in list order to TernaryFunction.
                if (list3.size() == 3) {
                    return new TernaryFunction((Function1) list3.get(0), (Function1) list3.get(1), (Function1) list3.get(2), 0);
                }
                Assert.fail("Function should have exactly 3 params, but %d were given.", list3.size());
                throw null;
            case 15:
                List list4 = (List) args;
                list4.getClass();
                // Cases 15 to 17 check no size, so any list, including an empty one, is handed
                // whole to ListFunction with tag 3, 4 or 5.
                return new ListFunction(3, list4);
            case 16:
                List list5 = (List) args;
                list5.getClass();
                return new ListFunction(4, list5);
            case 17:
                List list6 = (List) args;
                list6.getClass();
                return new ListFunction(5, list6);
            case 18:
                List list7 = (List) args;
                list7.getClass();
                // Cases 18 and 22 to 26 need exactly two functions, each building a BinaryFunction
                // with its own tag from 16 to 21.
                if (list7.size() == 2) {
                    return new BinaryFunction((Function1) list7.get(0), (Function1) list7.get(1), 16);
                }
                Assert.fail("Function should have exactly 2 params, but %d were given.", list7.size());
                throw null;
            case 19:
                // Cases 19 and 20 return the declaration unchanged and only check its type by the
                // cast.
                return (MemberDeclaration) args;
            case 20:
                return (MemberDeclaration) args;
            case 21:
                SignatureBuilder signatureBuilder = (SignatureBuilder) args;
                signatureBuilder.getClass();
                // Registers "java/util/Spliterator" as the return type with two entries, both set
                // to the standard qualifiers, then returns Unit.
                String signature = "java/util/".concat("Spliterator");
                TypeQualifiers[] qualifiers = new TypeQualifiers[2];
                qualifiers[1] = qualifiers[0] = Qualifiers.STANDARD;
                signatureBuilder.returns(signature, qualifiers);
                return Unit.INSTANCE;
            case 22:
                List list8 = (List) args;
                list8.getClass();
                if (list8.size() == 2) {
                    return new BinaryFunction((Function1) list8.get(0), (Function1) list8.get(1), 17);
                }
                Assert.fail("Function should have exactly 2 params, but %d were given.", list8.size());
                throw null;
            case 23:
                List list9 = (List) args;
                list9.getClass();
                if (list9.size() == 2) {
                    return new BinaryFunction((Function1) list9.get(0), (Function1) list9.get(1), 18);
                }
                Assert.fail("Function should have exactly 2 params, but %d were given.", list9.size());
                throw null;
            case 24:
                List list10 = (List) args;
                list10.getClass();
                if (list10.size() == 2) {
                    return new BinaryFunction((Function1) list10.get(0), (Function1) list10.get(1), 19);
                }
                Assert.fail("Function should have exactly 2 params, but %d were given.", list10.size());
                throw null;
            case 25:
                List list11 = (List) args;
                list11.getClass();
                if (list11.size() == 2) {
                    return new BinaryFunction((Function1) list11.get(0), (Function1) list11.get(1), 20);
                }
                Assert.fail("Function should have exactly 2 params, but %d were given.", list11.size());
                throw null;
            case 26:
                List list12 = (List) args;
                list12.getClass();
                if (list12.size() == 2) {
                    return new BinaryFunction((Function1) list12.get(0), (Function1) list12.get(1), 21);
                }
                Assert.fail("Function should have exactly 2 params, but %d were given.", list12.size());
                throw null;
            case 27:
                List list13 = (List) args;
                list13.getClass();
                if (list13.size() == 2) {
                    // Cases 27, 28 and the default need a two-element list and pass it whole to
                    // ListFunction with tag 6, 7 or 8.
                    return new ListFunction(6, list13);
                }
                Assert.fail("Function should have exactly 2 params, but %d were given.", list13.size());
                throw null;
            case 28:
                List list14 = (List) args;
                list14.getClass();
                if (list14.size() == 2) {
                    return new ListFunction(7, list14);
                }
                Assert.fail("Function should have exactly 2 params, but %d were given.", list14.size());
                throw null;
            default:
                List list15 = (List) args;
                list15.getClass();
                if (list15.size() == 2) {
                    return new ListFunction(8, list15);
                }
                Assert.fail("Function should have exactly 2 params, but %d were given.", list15.size());
                throw null;
        }
    }
}
