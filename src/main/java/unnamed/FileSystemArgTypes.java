package unnamed;

import android.net.Uri;

import expo.modules.filesystem.CreateOptions;
import expo.modules.filesystem.FileMode;
import expo.modules.filesystem.FileSystemFile;
import expo.modules.filesystem.FileSystemFileHandle;
import expo.modules.filesystem.FileSystemPath;
import expo.modules.filesystem.InfoOptions;
import expo.modules.filesystem.RelocationOptions;
import expo.modules.kotlin.typedarray.TypedArray;
import expo.modules.kotlin.types.Either;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

/**
 * Supplies Kotlin reflection types lazily as Function0 values. Each shared static instance carries
 * an index, and invoke switches on that index to build the matching KType. Indices 0 to 28 each
 * have their own case; 29, and any other value, falls to the default, which is the Uri type. Many
 * indices yield the same type, for example FileSystemFile, yet each keeps its own instance. invoke
 * calls Reflection on every call and stores nothing.
 */
public final class FileSystemArgTypes implements Function0 {

  public static final FileSystemArgTypes fileSystemFileType0 = new FileSystemArgTypes(0);

  public static final FileSystemArgTypes fileSystemFileType1 = new FileSystemArgTypes(1);

  public static final FileSystemArgTypes fileSystemFileType2 = new FileSystemArgTypes(2);

  public static final FileSystemArgTypes fileSystemFileType3 = new FileSystemArgTypes(3);

  /**
   * Resolves to a nullable InfoOptions type rather than a non-null one.
   */
  public static final FileSystemArgTypes infoOptionsType4 = new FileSystemArgTypes(4);

  public static final FileSystemArgTypes fileSystemFileType5 = new FileSystemArgTypes(5);

  public static final FileSystemArgTypes fileSystemFileType6 = new FileSystemArgTypes(6);

  /**
   * Resolves to FileSystemPath; index 10 gives the same type.
   */
  public static final FileSystemArgTypes fileSystemPathType7 = new FileSystemArgTypes(7);

  /**
   * Resolves to a nullable RelocationOptions type, as index 11 also does.
   */
  public static final FileSystemArgTypes fileRelocatableOption8 = new FileSystemArgTypes(8);

  public static final FileSystemArgTypes fileSystemFileType9 = new FileSystemArgTypes(9);

  public static final FileSystemArgTypes fileSystemPathType10 = new FileSystemArgTypes(10);

  public static final FileSystemArgTypes fileRelocatableOption11 = new FileSystemArgTypes(11);

  public static final FileSystemArgTypes fileSystemFileType12 = new FileSystemArgTypes(12);

  /**
   * Resolves to a non-null String type.
   */
  public static final FileSystemArgTypes stringType13 = new FileSystemArgTypes(13);

  public static final FileSystemArgTypes fileSystemFileType14 = new FileSystemArgTypes(14);

  /**
   * Resolves to a nullable FileMode type; index 22 gives the same type.
   */
  public static final FileSystemArgTypes fileMode15 = new FileSystemArgTypes(15);

  public static final FileSystemArgTypes fileSystemFileType16 = new FileSystemArgTypes(16);

  public static final FileSystemArgTypes fileSystemFileType17 = new FileSystemArgTypes(17);

  /**
   * Resolves to a nullable CreateOptions type.
   */
  public static final FileSystemArgTypes fileSystemCreatable18 = new FileSystemArgTypes(18);

  public static final FileSystemArgTypes fileSystemFileType19 = new FileSystemArgTypes(19);

  /**
   * Resolves to Either parameterized with String and TypedArray, in that order.
   */
  public static final FileSystemArgTypes eitherType20 = new FileSystemArgTypes(20);

  public static final FileSystemArgTypes fileSystemFileType21 = new FileSystemArgTypes(21);

  public static final FileSystemArgTypes fileMode22 = new FileSystemArgTypes(22);

  /**
   * Resolves to FileSystemFileHandle, as indices 25 and 27 also do.
   */
  public static final FileSystemArgTypes fileSystemFileHandleType23 = new FileSystemArgTypes(23);

  /**
   * Resolves to the type for the primitive long class, as index 28 also does.
   */
  public static final FileSystemArgTypes longType24 = new FileSystemArgTypes(24);

  public static final FileSystemArgTypes fileSystemFileHandleType25 = new FileSystemArgTypes(25);

  /**
   * Resolves to the byte array type.
   */
  public static final FileSystemArgTypes byteArrayType26 = new FileSystemArgTypes(26);

  public static final FileSystemArgTypes fileSystemFileHandleType27 = new FileSystemArgTypes(27);

  public static final FileSystemArgTypes longType28 = new FileSystemArgTypes(28);

  /**
   * Has no case of its own; index 29 reaches the default branch and yields Uri.
   */
  public static final FileSystemArgTypes uriType29 = new FileSystemArgTypes(29);

  /**
   * Selects the branch in invoke. Values outside 0 to 28 are not rejected and all yield the Uri
   * type.
   */
  public final int index;

  public FileSystemArgTypes(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    Object javaType;
    switch (index) {
      case 0: {
        javaType = Reflection.typeOf(FileSystemFile.class);
        break;
      }
      case 1: {
        javaType = Reflection.typeOf(FileSystemFile.class);
        break;
      }
      case 2: {
        javaType = Reflection.typeOf(FileSystemFile.class);
        break;
      }
      case 3: {
        javaType = Reflection.typeOf(FileSystemFile.class);
        break;
      }
      case 4: {
        // nullableTypeOf returns a KType marked nullable, whereas typeOf in the other cases
        // returns a non-null one.
        javaType = Reflection.nullableTypeOf(InfoOptions.class);
        break;
      }
      case 5: {
        javaType = Reflection.typeOf(FileSystemFile.class);
        break;
      }
      case 6: {
        javaType = Reflection.typeOf(FileSystemFile.class);
        break;
      }
      case 7: {
        javaType = Reflection.typeOf(FileSystemPath.class);
        break;
      }
      case 8: {
        javaType = Reflection.nullableTypeOf(RelocationOptions.class);
        break;
      }
      case 9: {
        javaType = Reflection.typeOf(FileSystemFile.class);
        break;
      }
      case 10: {
        javaType = Reflection.typeOf(FileSystemPath.class);
        break;
      }
      case 11: {
        javaType = Reflection.nullableTypeOf(RelocationOptions.class);
        break;
      }
      case 12: {
        javaType = Reflection.typeOf(FileSystemFile.class);
        break;
      }
      case 13: {
        javaType = Reflection.typeOf(String.class);
        break;
      }
      case 14: {
        javaType = Reflection.typeOf(FileSystemFile.class);
        break;
      }
      case 15: {
        javaType = Reflection.nullableTypeOf(FileMode.class);
        break;
      }
      case 16: {
        javaType = Reflection.typeOf(FileSystemFile.class);
        break;
      }
      case 17: {
        javaType = Reflection.typeOf(FileSystemFile.class);
        break;
      }
      case 18: {
        javaType = Reflection.nullableTypeOf(CreateOptions.class);
        break;
      }
      case 19: {
        javaType = Reflection.typeOf(FileSystemFile.class);
        break;
      }
      case 20: {
        // Builds a generic KType from the Either class and two invariant projections. The argument
        // order, String first and then TypedArray, is kept in the result.
        javaType =
            Reflection.typeOf(
                Either.class,
                KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)),
                KTypeProjection.Companion.invariant(Reflection.typeOf(TypedArray.class)));
        break;
      }
      case 21: {
        javaType = Reflection.typeOf(FileSystemFile.class);
        break;
      }
      case 22: {
        javaType = Reflection.nullableTypeOf(FileMode.class);
        break;
      }
      case 23: {
        javaType = Reflection.typeOf(FileSystemFileHandle.class);
        break;
      }
      case 24: {
        javaType = Reflection.typeOf(long.class);
        break;
      }
      case 25: {
        javaType = Reflection.typeOf(FileSystemFileHandle.class);
        break;
      }
      case 26: {
        javaType = Reflection.typeOf(byte[].class);
        break;
      }
      case 27: {
        javaType = Reflection.typeOf(FileSystemFileHandle.class);
        break;
      }
      case 28: {
        javaType = Reflection.typeOf(long.class);
        break;
      }
      // Covers index 29 and any value not matched above, including negative ones.
      default: {
        javaType = Reflection.typeOf(Uri.class);
        break;
      }
    }
    return javaType;
  }
}
