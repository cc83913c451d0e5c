/*
 * Keeps document photos as JPEG files in a folder under the public DCIM camera directory; the
 * static initializer builds the folder paths once. savePicture writes photos, and loadBitmap reads
 * them back, applying the EXIF orientation and decoding at half resolution unless fullSize is set.
 * buildDocumentImage and encodeImage turn a stored photo into a base64 MidImage. deleteAllPictures
 * and clearBannerFiles remove stored files, and saveBitmapToFile writes a copy into any given
 * folder.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.MidImage;
import br.com.garlebex.roadcardapp.data.model.NameDocument;
import br.com.garlebex.roadcardapp.data.model.TypePicture;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class PictureStorage {
  public static final PictureStorage instance = new PictureStorage();
  public static final String dcimDir;
  public static final String cameraDir;
  public static final String appDir;
  public static final String bannersDir;
  public static final String shareDir;

  /**
   * Compares the document name with each NameDocument value to pick the file and picture type. An
   * unknown name returns null, and so does a missing file, because loadBitmap then gives null and
   * encodeImage returns null.
   */
  public final MidImage buildDocumentImage(DocumentsView documentsView) {
    Bitmap bitmap;
    TypePicture typePicture;
    String name = documentsView.getName();
    if (Objects.equals(name, NameDocument.Others.getValue())) {
      bitmap = loadBitmap(appDir + "othersPicture.jpg", false);
      typePicture = TypePicture.OUTROS;
    } else if (Objects.equals(name, NameDocument.Payment.getValue())) {
      bitmap = loadBitmap(appDir + "paymentPicture.jpg", false);
      typePicture = TypePicture.COMPROVANTE_PAGAMENTO;
    } else if (Objects.equals(name, NameDocument.ImageVehicle.getValue())) {
      bitmap = loadBitmap(appDir + "vehiclePicture.jpg", false);
      typePicture = TypePicture.FOTO_VEICULO;
    } else if (Objects.equals(name, NameDocument.Residence.getValue())) {
      bitmap = loadBitmap(appDir + "residencePicture.jpg", false);
      typePicture = TypePicture.COMPROVANTE_ENDERECO;
    } else if (Objects.equals(name, NameDocument.DocVehicle.getValue())) {
      bitmap = loadBitmap(appDir + "documentPicture.jpg", false);
      typePicture = TypePicture.CERTIFICADO_PROPRIEDADE;
    } else if (Objects.equals(name, NameDocument.Cnh.getValue())) {
      // Mask 1 makes loadDriverLicense use its default of false, so the license is decoded at half
      // size like the other documents.
      bitmap = loadDriverLicense(this, false, 1);
      typePicture = TypePicture.CNH;
    } else if (Objects.equals(name, NameDocument.Selfie.getValue())) {
      bitmap = loadSelfie();
      typePicture = TypePicture.FOTO_MOTORISTA;
    } else {
      if (!Objects.equals(name, NameDocument.Rg.getValue())) {
        return null;
      }

      bitmap = loadBitmap(appDir + "rgPicture.jpg", false);
      typePicture = TypePicture.RG;
    }

    return encodeImage(bitmap, typePicture.toString());
  }

  /**
   * Deletes each fixed file name in appDir. delete simply returns false for a file that is absent,
   * so repeated calls raise no error.
   */
  public final void deleteAllPictures() {
    String dir = appDir;
    (new File(dir, "selfieImage.jpg")).delete();
    (new File(dir, "driverLicense.jpg")).delete();
    (new File(dir, "documentPicture.jpg")).delete();
    (new File(dir, "rgPicture.jpg")).delete();
    (new File(dir, "rgFrontPicture.jpg")).delete();
    (new File(dir, "rgBackPicture.jpg")).delete();
    (new File(dir, "othersPicture.jpg")).delete();
    (new File(dir, "vehiclePicture.jpg")).delete();
    (new File(dir, "residencePicture.jpg")).delete();
    (new File(dir, "paymentPicture.jpg")).delete();
  }

  public final File getPictureFile(String filePath) {
    // appDir already ends in "/", so filePath is expected to be a bare file name.
    return new File(appDir + filePath);
  }

  public final MidImage encodeImage(Bitmap image, String type) {
    if (image == null) {
      return null;
    }

    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    // Quality 100 gives the largest JPEG. Flag 0 is Base64.DEFAULT, which also inserts line breaks
    // into the encoded string.
    image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
    String codBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
    return new MidImage(type, "image/jpeg", codBase64);
  }

  // Bit 1 of defaults set: fullSize takes its default value (false).
  public static Bitmap loadDriverLicense(PictureStorage storage, boolean fullSize, int defaults) {
    if ((defaults & 1) != 0) {
      fullSize = false;
    }

    return storage.loadBitmap(appDir + "driverLicense.jpg", fullSize);
  }

  public final Bitmap loadSelfie() {
    return this.loadBitmap(appDir + "selfieImage.jpg", false);
  }

  public final Bitmap loadBitmap(String path, boolean fullSize) {
    File file = new File(path);
    // A missing file returns null rather than throwing.
    if (file.exists()) {
      String absolutePath = file.getAbsolutePath();
      return this.loadOrientedBitmap(absolutePath, fullSize);
    }

    return null;
  }

  // Decodes the file and applies the rotation/mirroring given by its EXIF orientation tag.
  public final Bitmap loadOrientedBitmap(String path, boolean fullSize) {
    Matrix matrix = new Matrix();
    boolean rotate = true;
    try {
      int orientation;
      try {
        // If EXIF cannot be read, rotate is cleared and the exception is rethrown to the outer
        // catch, which only logs it, so the image is still decoded without rotation.
        orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
      } catch (Exception e) {
        rotate = false;
        throw e;
      }

      // EXIF values 2 to 8 map to the mirror and/or rotation that shows the image upright; for
      // example, 6 rotates 90 degrees. Value 1 or any other value sets rotate to false.
      switch (orientation) {
        case 2:
          matrix.setScale(-1.0F, 1.0F);
          break;
        case 3:
          matrix.setRotate(180.0F);
          break;
        case 4:
          matrix.setRotate(180.0F);
          matrix.postScale(-1.0F, 1.0F);
          break;
        case 5:
          matrix.setRotate(90.0F);
          matrix.postScale(-1.0F, 1.0F);
          break;
        case 6:
          matrix.setRotate(90.0F);
          break;
        case 7:
          matrix.setRotate(-90.0F);
          matrix.postScale(-1.0F, 1.0F);
          break;
        case 8:
          matrix.setRotate(-90.0F);
          break;
        default:
          rotate = false;
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    BitmapFactory.Options options;
    if (fullSize) {
      options = new BitmapFactory.Options();
      options.inJustDecodeBounds = false;
      options.inScaled = false;
    } else {
      options = new BitmapFactory.Options();
      options.inJustDecodeBounds = false;
      // inSampleSize 2 halves each dimension, so a 4000x3000 photo decodes as 2000x1500, using a
      // quarter of the memory.
      options.inSampleSize = 2;
      options.inScaled = false;
    }

    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
    if (rotate) {
      try {
        // Builds a transformed copy with filtering. If the copy cannot be allocated, the unrotated
        // bitmap is returned instead.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      } catch (OutOfMemoryError e) {
        e.printStackTrace();
        return bitmap;
      }
    }

    return bitmap;
  }

  public final void ensureDirectories() {
    File cameraFolder = new File(cameraDir);
    if (!cameraFolder.exists()) {
      // mkdirs also creates any missing parent folders; its boolean result is not checked.
      cameraFolder.mkdirs();
    }

    File appFolder = new File(appDir);
    if (!appFolder.exists()) {
      appFolder.mkdirs();
    }
  }

  public final void savePicture(Bitmap bitmap, Context context, String pictureName) {
    FileOutputStream fileOutputStream = null;

    try {
      // The folders must exist before createNewFile, otherwise it throws an IOException that the
      // catch below logs.
      ensureDirectories();
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
      byte[] imageInByteArray = baos.toByteArray();
      String fileDirectory = appDir;
      File imageFile = new File(fileDirectory, pictureName);
      // createNewFile does nothing when the file exists; the stream then truncates it, so a
      // picture saved under the same name is overwritten.
      imageFile.createNewFile();
      fileOutputStream = new FileOutputStream(imageFile);
      fileOutputStream.write(imageInByteArray);
      // The media scan makes the file visible to gallery apps. It runs asynchronously with no
      // completion callback.
      MediaScannerConnection.scanFile(context, new String[]{imageFile.getPath()}, new String[]{"image/jpeg"}, null);
      fileOutputStream.close();
      String tag = this.getClass().getSimpleName();
      String absolutePath = imageFile.getAbsolutePath();
      Log.d(tag, absolutePath);
    } catch (Exception e) {
      e.printStackTrace();
      // On failure the stream is closed here, because the success path closes it only after a full
      // write.
      if (fileOutputStream != null) {
        try {
          fileOutputStream.close();
        } catch (Exception closeError) {
          closeError.printStackTrace();
        }
      }
    }

  }

  public final void clearBannerFiles() {
    File photoFile = new File(bannersDir);
    // Only entries directly inside bannersDir are deleted; a non-empty subfolder remains because
    // File.delete fails on it. listFiles returns null on an I/O error, and that case is skipped.
    if (photoFile.exists()) {
      File[] files = photoFile.listFiles();
      if (files != null) {
        for (File file : files) {
          file.delete();
        }
      }
    }

  }

  public final File saveBitmapToFile(Bitmap bitmap, String path, String filename, Context context) {
    if (new File(filename).exists()) {
      return null;
    }

    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // The bitmap is copied with an identity matrix and compressed into memory before any file is
    // opened.
    Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), new Matrix(), true)
        .compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
    FileOutputStream output = null;

    try {
      File directory = new File(path);
      if (!directory.exists()) {
        // mkdir creates only the last folder level, so the parent of path must already exist.
        directory.mkdir();
      }

      // Example: path "/sdcard/DCIM/FleetAppShare" and filename "card" produce
      // /sdcard/DCIM/FleetAppShare/card.jpeg.
      File photoFile = new File(directory.getAbsolutePath() + "/" + filename + ".jpeg");
      photoFile.createNewFile();
      output = new FileOutputStream(photoFile);
      output.write(outputStream.toByteArray());
      output.close();
      MediaScannerConnection.scanFile(context, new String[]{photoFile.getPath()}, new String[]{"image/jpeg"}, null);
      return photoFile;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    } finally {
      // The finally block closes the stream a second time, which has no effect once closed. If
      // this close throws, the return here replaces the try's result with null.
      if (output != null) {
        try {
          output.close();
        } catch (IOException e) {
          e.printStackTrace();
          return null;
        }
      }
    }
  }

  static {
    // Paths are fixed at class load. appDir contains a doubled slash (Camera//FleetApp/), which
    // the file system treats as a single separator.
    String dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    dcimDir = dcim;
    cameraDir = dcim + "/Camera/";
    appDir = cameraDir + "/FleetApp/";
    bannersDir = dcim + "/FleetAppBanners/";
    shareDir = dcim + "/FleetAppShare/";
  }
}
