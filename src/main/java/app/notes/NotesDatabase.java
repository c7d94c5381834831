/*
 * Data-access layer over the app's SQLite database, built on DatabaseHelper. It reads and writes
 * personal notes, the act's sections with their favourite flag, case, map and level tables, an
 * act-to-case mapping and a licence flag. Apart from the row readers and onUpgrade, each method
 * opens the writable database into the shared static field, runs its statement, walks any cursor
 * from the first row to after-last, and closes the database before returning. Several text columns
 * are stored encrypted: some are decoded with Crypto, others by an inline Base64 and DES step.
 */
package app.notes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import crypto.Crypto;
import db.DatabaseHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class NotesDatabase extends DatabaseHelper {

   /**
    * Kept so that onUpgrade can open the bundled upgrade script from the app's assets.
    */
   public Context context;

   public NotesDatabase(Context context) {
      super(context);
      this.context = context;
   }

   /**
    * Holds the connection opened by the most recent call; being static, it is shared by every
    * instance and overwritten by each method that opens the database.
    */
   public static SQLiteDatabase database = null;

   /**
    * Positional insert without a column list: the four values fill PersonalNote's columns in their
    * declared order, so the argument order must match that table definition.
    */
   public void insertNote(long NoteNo, String NoteTitle, String Note, String Ndate) {
      database = getWritableDatabase();
      String s = "INSERT INTO 'PersonalNote' VALUES ( ?, ?, ?, ? )";
      database.execSQL(s, new Object[]{NoteNo, NoteTitle, Note, Ndate});
      if (database.isOpen()) {
         database.close();
      }
   }

   /**
    * Rewrites only the note text for that number; the title and date stay as they were, and a
    * number with no row changes nothing.
    */
   public void updateNote(long NoteNo, String Note) {
      database = getWritableDatabase();
      String s = "UPDATE 'PersonalNote' SET Note=? WHERE NoteNo=?";
      database.execSQL(s, new Object[]{Note, NoteNo});
      if (database.isOpen()) {
         database.close();
      }
   }

   /**
    * A number with no matching row deletes nothing and raises no error.
    */
   public void deleteNote(long NoteNo) {
      database = getWritableDatabase();
      String s = "Delete from 'PersonalNote' where NoteNo = " + NoteNo;
      database.execSQL(s);
      if (database.isOpen()) {
         database.close();
      }
   }

   /**
    * Stores the flag as 1 or 0 in CLA1967's IsFav for the section with that serial number; a null
    * isFav throws NullPointerException when it is unboxed.
    */
   public void setFavorite(long srNo, Boolean isFav) {
      database = getWritableDatabase();
      String s;
      if (isFav) {
         s = "UPDATE 'CLA1967' SET IsFav=1  WHERE  SrNo=" + srNo;
      } else {
         s = "UPDATE 'CLA1967' SET IsFav=0  WHERE  SrNo=" + srNo;
      }
      database.execSQL(s);
      if (database.isOpen()) {
         database.close();
      }
   }

   /**
    * The update has no WHERE clause, so every row of License gets the same IsNotesLicense value,
    * which isNotesLicensed later reads back.
    */
   public void setNotesLicense(Boolean isLicensed) {
      database = getWritableDatabase();
      String s;
      if (isLicensed) {
         s = "UPDATE License SET IsNotesLicense=1";
      } else {
         s = "UPDATE License SET IsNotesLicense=0";
      }
      database.execSQL(s);
      if (database.isOpen()) {
         database.close();
      }
   }

   /**
    * Rows come back in ascending NoteNo order. On an empty table, moveToFirst leaves the cursor
    * after the last row, so the loop never runs and an empty list is returned.
    */
   public ArrayList getAllNotes() throws Exception {
      ArrayList notesList = new ArrayList();
      database = getWritableDatabase();
      String s = "select NoteNo, NoteTitle, Note, Ndate from 'PersonalNote' ORDER BY NoteNo ASC";
      Cursor cursor = database.rawQuery(s, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         notesList.add(readNote(cursor));
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return notesList;
   }

   /**
    * Returns a list rather than a single Note; the list is empty when no row has that number.
    */
   public ArrayList getNote(long NoteNo) throws Exception {
      ArrayList notesList = new ArrayList();
      database = getWritableDatabase();
      String s = "select NoteNo, NoteTitle, Note, Ndate from 'PersonalNote' where NoteNo=" + NoteNo;
      Cursor cursor = database.rawQuery(s, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         notesList.add(readNote(cursor));
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return notesList;
   }

   /**
    * The fixed indexes 0 to 3 assume the select order NoteNo, NoteTitle, Note, Ndate that every
    * note query in this class uses.
    */
   public Note readNote(Cursor cursor) throws Exception {
      Note note = new Note();
      note.noteNo = cursor.getLong(0);
      note.title = cursor.getString(1);
      note.text = cursor.getString(2);
      note.date = cursor.getString(3);
      return note;
   }

   /**
    * count(*) always yields exactly one row, so reading column 0 right after moveToFirst is valid
    * even when the table is empty.
    */
   public long countNotes() throws Exception {
      database = getWritableDatabase();
      String s = "select count(*) from 'PersonalNote'";
      Cursor cursor = database.rawQuery(s, null);
      cursor.moveToFirst();
      long noteCount = cursor.getInt(0);
      cursor.close();
      if (database != null) {
         database.close();
      }
      return noteCount;
   }

   /**
    * Each favourite row is decoded through readChapter, so its description stays in stored form.
    */
   public ArrayList getFavorites() throws Exception {
      ArrayList chapterList = new ArrayList();
      database = getWritableDatabase();
      String s = "select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav, ActId from 'CLA1967' where IsFav=1";
      Cursor cursor = database.rawQuery(s, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         chapterList.add(readChapter(cursor));
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return chapterList;
   }

   /**
    * Builds one CaseItem per UICase row, holding its serial number and its description after
    * Base64 decoding and DES decryption. The key bytes come from the UTF-8 form of the key string.
    * Any exception during decoding is swallowed, leaving decodedString null for that row.
    */
   public ArrayList getCaseDescriptions() throws Exception {
      String decodedString = null;
      String key = "YOUR_SECRET_KEY_";
      ArrayList casesList = new ArrayList();
      database = getWritableDatabase();
      String s = "select SrNo, CaseDescription from 'UICase'";
      Cursor cursor = database.rawQuery(s, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         CaseItem caseItem = new CaseItem();
         caseItem.serialNo = cursor.getLong(0);

         // Reset on each row so that a failed row cannot inherit the previous row's text.
         decodedString = null;
         String encryptedString = cursor.getString(1);
         if (encryptedString != null) {
            try {
               // Decode base64 to get bytes
               byte[] dec = Base64
                  .decode(encryptedString, Base64.DEFAULT);

               // Build the DES key and decrypt the bytes
               DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF8"));
               // DESKeySpec takes only the first 8 bytes of the supplied key bytes.
               SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
               SecretKey
                  desKey = skf.generateSecret(desKeySpec);
               Cipher cipher = Cipher.getInstance("DES");
               cipher.init(Cipher.DECRYPT_MODE, desKey);
               byte[] decryptedValueBytes = (cipher.doFinal(dec));
               // The decrypted bytes are turned into text with the platform default charset, which
               // is UTF-8 on Android.
               decodedString = new String(decryptedValueBytes);
            } catch (Exception ex) {
            }
         }
         // Two passes collapse doubled single quotes: "it''s" becomes "it's", and "''''" becomes
         // "''" after the first pass and "'" after the second.
         caseItem.description = decodedString.replaceAll("''", "'").replaceAll("''", "'");
         casesList.add(caseItem);
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return casesList;
   }

   /**
    * Reads the single MAP column of UIMap and decrypts it the same way as getCaseDescriptions.
    * Quotes are not collapsed here, and a row that fails to decode gets a null map.
    */
   public ArrayList getMapEntries() throws Exception {
      String decodedString = null;
      String key = "YOUR_SECRET_KEY_";
      ArrayList casesList = new ArrayList();
      database = getWritableDatabase();
      String s = "select MAP from 'UIMap'";
      Cursor cursor = database.rawQuery(s, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         MapItem mapItem = new MapItem();

         decodedString = null;
         String encryptedString = cursor.getString(0);
         if (encryptedString != null) {
            try {
               // Decode base64 to get bytes
               byte[] dec = Base64
                  .decode(encryptedString, Base64.DEFAULT);

               // Build the DES key and decrypt the bytes
               DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF8"));
               SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
               SecretKey
                  desKey = skf.generateSecret(desKeySpec);
               Cipher cipher = Cipher.getInstance("DES");
               cipher.init(Cipher.DECRYPT_MODE, desKey);
               byte[] decryptedValueBytes = (cipher.doFinal(dec));
               decodedString = new String(decryptedValueBytes);
            } catch (Exception ex) {
            }
         }
         mapItem.map = decodedString;
         casesList.add(mapItem);
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return casesList;
   }

   /**
    * Pairs each row's numeric Level with its decrypted LevelIDs text; a decoding failure stores
    * null for levelIds.
    */
   public ArrayList getFancyAdapterLevels() throws Exception {
      String decodedString = null;
      String key = "YOUR_SECRET_KEY_";
      ArrayList casesList = new ArrayList();
      database = getWritableDatabase();
      String s = "select Level, LevelIDs from 'UIFancyAdapter'";
      Cursor cursor = database.rawQuery(s, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         LevelItem adapterLevel = new LevelItem();
         adapterLevel.level = cursor.getLong(0);

         decodedString = null;
         String encryptedString = cursor.getString(1);
         if (encryptedString != null) {
            try {
               // Decode base64 to get bytes
               byte[] dec = Base64
                  .decode(encryptedString, Base64.DEFAULT);

               // Build the DES key and decrypt the bytes
               DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF8"));
               SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
               SecretKey
                  desKey = skf.generateSecret(desKeySpec);
               Cipher cipher = Cipher.getInstance("DES");
               cipher.init(Cipher.DECRYPT_MODE, desKey);
               byte[] decryptedValueBytes = (cipher.doFinal(dec));
               decodedString = new String(decryptedValueBytes);
            } catch (Exception ex) {
            }
         }
         adapterLevel.levelIds = decodedString;
         casesList.add(adapterLevel);
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return casesList;
   }

   /**
    * Returns the last row read for that serial number. When no row matches, it returns the empty
    * LawSection created at the start rather than null.
    */
   public LawSection getChapter(long SrNo) throws Exception {
      String s;
      ArrayList chapterList = new ArrayList();
      LawSection law1967 = new LawSection();
      database = getWritableDatabase();
      s = "select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav, ActId from 'CLA1967' where SrNo="
         + SrNo;
      Cursor cursor = database.rawQuery(s, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         law1967 = readChapter(cursor);
         chapterList.add(law1967);
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return law1967;
   }

   /**
    * Returns the IsFav value (1 or 0 as written by setFavorite) of the last row matching the
    * serial number.
    */
   public long isFavorite(long SrNo) throws Exception {
      String s;
      LawSection law1967 = null;
      database = getWritableDatabase();
      s = "select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav,ActId from 'CLA1967' where SrNo="
         + SrNo;
      Cursor cursor = database.rawQuery(s, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         law1967 = readChapter(cursor);
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return law1967.isFav;
   }

   /**
    * Counts sections flagged as favourite by setFavorite; count(*) always returns one row.
    */
   public long countFavorites() throws Exception {
      database = getWritableDatabase();
      String s = "select count(*) from 'CLA1967' where IsFav=1";
      Cursor cursor = database.rawQuery(s, null);
      cursor.moveToFirst();
      long favCount = cursor.getInt(0);
      cursor.close();
      if (database != null) {
         database.close();
      }
      return favCount;
   }

   /**
    * Lists the sections whose SrNo equals some note's NoteNo, so notes are keyed by section serial
    * number. Only the three selected fields are decrypted, and they are read directly because
    * readChapter expects seven columns.
    */
   public ArrayList getNotedChapters() throws Exception {
      ArrayList chapterList = new ArrayList();
      database = getWritableDatabase();
      String s = "select ChapterName, SectionName, ActId from 'CLA1967' where SrNo in (select NoteNo from 'PersonalNote' ) order by SrNo ASC";
      Cursor cursor = database.rawQuery(s, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         LawSection law1967 = new LawSection();
         Crypto crypto = new Crypto();
         law1967.chapterName = crypto.decrypt("YOUR_SECRET_KEY_", cursor.getString(0));
         law1967.sectionName = crypto.decrypt("YOUR_SECRET_KEY_", cursor.getString(1));
         law1967.actId = crypto.decrypt("YOUR_SECRET_KEY_", cursor.getString(2));
         chapterList.add(law1967);
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return chapterList;
   }

   /**
    * Expects the seven CLA1967 columns in the order the section queries select them. Chapter
    * number, chapter name, section name and act id are decrypted with Crypto, IsFav is read raw,
    * and the description is left in stored form; searchChapters decodes it with a second key.
    */
   public LawSection readChapter(Cursor cursor) throws Exception {
      LawSection law1967 = new LawSection();
      Crypto crypto = new Crypto();
      law1967.serialNo = cursor.getLong(0);
      law1967.chapterNo = crypto.decrypt("YOUR_SECRET_KEY_", cursor.getString(1));
      law1967.chapterName = crypto.decrypt("YOUR_SECRET_KEY_", cursor.getString(2));
      law1967.sectionName = crypto.decrypt("YOUR_SECRET_KEY_", cursor.getString(3));
      law1967.description = cursor.getString(4);
      law1967.isFav = cursor.getLong(5);
      law1967.actId = crypto.decrypt("YOUR_SECRET_KEY_", cursor.getString(6));
      return law1967;
   }

   /**
    * Decodes every section but keeps only the section names, in table order. They are copied into
    * an array sized to the count, so an empty table gives a zero-length array.
    */
   public String[] getSectionNames() throws Exception {
      ArrayList sectionNames = new ArrayList();
      database = getWritableDatabase();
      String query = "select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav, ActId from 'CLA1967'";
      Cursor cursor = database.rawQuery(query, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         LawSection law1967 = readChapter(cursor);
         sectionNames.add(law1967.sectionName);
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      String a[] = new String[sectionNames.size()];
      sectionNames.toArray(a);
      return a;
   }

   /**
    * Matches text as a case-insensitive substring against the decrypted description, chapter
    * number, chapter name, section name and act id. A row is added once even when several fields
    * match, because the tests are joined with ||.
    */
   public ArrayList searchChapters(String text) throws Exception {
      ArrayList chapterList = new ArrayList();
      Crypto crypto = new Crypto();
      // The stored constant is decrypted once here; inside the loop the result is decrypted again
      // to obtain the description key.
      String encryptedKey =
         crypto.decrypt("YOUR_SECRET_KEY_", "y2kfBPekb6/xjr9xzoguu/MW/+PHGZljGgjlSCS65a8=");
      database = getWritableDatabase();
      String query = "select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav, ActId from 'CLA1967'";
      Cursor cursor = database.rawQuery(query, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         LawSection law1967 = readChapter(cursor);
         String description = law1967.description;
         // the description is encrypted with a key that is itself stored encrypted
         String key = crypto.decrypt("YOUR_SECRET_KEY_", encryptedKey);
         description = crypto.decrypt(key, description);

         // An empty search text matches every row that has at least one non-empty field, since
         // contains("") is true.
         if ((!TextUtils.isEmpty(description) &&
            description.toLowerCase().contains(text.toLowerCase())) ||
            (!TextUtils.isEmpty(law1967.chapterNo) &&
               law1967.chapterNo.toLowerCase().contains(text.toLowerCase())) ||
            (!TextUtils.isEmpty(law1967.chapterName) &&
               law1967.chapterName.toLowerCase().contains(text.toLowerCase())) ||
            (!TextUtils.isEmpty(law1967.sectionName) &&
               law1967.sectionName.toLowerCase().contains(text.toLowerCase())) ||
            (!TextUtils.isEmpty(law1967.actId) &&
               law1967.actId.toLowerCase().contains(text.toLowerCase()))) {
            chapterList.add(law1967);
         }
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return chapterList;
   }

   /**
    * Searches title, text and date with bound LIKE patterns, so % and _ in noteText still act as
    * wildcards. If the text contains any digit, all non-digits are stripped and the remaining
    * digits are added as an exact NoteNo match. For example, "Sec 12a" appends " or NoteNo = 12".
    */
   public ArrayList searchNotes(String noteText) throws Exception {
      ArrayList notes = new ArrayList();
      database = getWritableDatabase();
      String s = "select NoteNo, NoteTitle, Note, Ndate from 'PersonalNote' WHERE " +
         "NoteTitle like ? or Note like ? or Ndate like ?";
      String likeText = "%" + noteText + "%";
      String[] selectionArgs = new String[]{likeText, likeText, likeText};

      Pattern p = Pattern.compile("[0-9]");
      Matcher m = p.matcher(noteText);
      if (m.find()) {
         // BigInteger parses digit strings of any length, so a long run of digits does not
         // overflow while the clause is built.
         s += " or NoteNo = " + new BigInteger(noteText.replaceAll("[\\D]", ""));
      }
      Cursor cursor = database.rawQuery(s, selectionArgs);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         notes.add(readNote(cursor));
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return notes;
   }

   /**
    * Returns every ActMap row as a CaseSection pair, in the order SQLite returns them.
    */
   public ArrayList getActMap() throws Exception {
      String selectQuery = "select CaseID, SectionID from 'ActMap'";
      database = getWritableDatabase();
      Cursor cursor = database.rawQuery(selectQuery, null);
      ArrayList caseSectionList = new ArrayList();
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         CaseSection caseSection = readActMap(cursor);
         caseSectionList.add(caseSection);
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return caseSectionList;
   }

   public CaseSection readActMap(Cursor cursor) throws Exception {
      CaseSection caseSection = new CaseSection();
      caseSection.caseId = cursor.getLong(0);
      caseSection.sectionId = cursor.getLong(1);
      return caseSection;
   }

   /**
    * Returns the SectionID of the first ActMap row whose CaseID is greater than caseid, or 0 if
    * none exists. With CaseIDs 3, 7 and 9 and caseid 5, it returns the SectionID of row 7.
    */
   public long nextCaseId(long caseid) throws Exception {
      String selectQuery = "select CaseID, SectionID from 'ActMap' where CaseID > " + caseid
         + " ORDER BY CaseID LIMIT 1";
      database = getWritableDatabase();
      Cursor cursor = database.rawQuery(selectQuery, null);
      cursor.moveToFirst();
      long sectionid = 0;
      while (!cursor.isAfterLast()) {
         CaseSection caseSection = readActMap(cursor);
         sectionid = caseSection.sectionId;
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return sectionid;
   }

   /**
    * Returns the SectionID of the nearest ActMap row whose CaseID is below caseid, or 0 if none
    * exists. With CaseIDs 3, 7 and 9 and caseid 5, it returns the SectionID of row 3.
    */
   public long previousCaseId(long caseid) throws Exception {
      String selectQuery = "select CaseID, SectionID from 'ActMap' where CaseID < " + caseid
         + " ORDER BY CaseID DESC LIMIT 1";
      database = getWritableDatabase();
      Cursor cursor = database.rawQuery(selectQuery, null);
      cursor.moveToFirst();
      long sectionid = 0;
      while (!cursor.isAfterLast()) {
         CaseSection caseSection = readActMap(cursor);
         sectionid = caseSection.sectionId;
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return sectionid;
   }

   /**
    * Uses the IsNotesLicense value of the last License row; any non-zero value counts as licensed.
    * With no rows, the value of the freshly constructed NoteId decides the result.
    */
   public Boolean isNotesLicensed() throws Exception {
      NoteId noteId = new NoteId();
      String s;
      database = getWritableDatabase();
      s = "select IsNotesLicense from License";
      Cursor cursor = database.rawQuery(s, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         noteId = new NoteId();
         noteId.value = cursor.getLong(0);
         cursor.moveToNext();
      }
      cursor.close();
      if (database != null) {
         database.close();
      }
      return noteId.value == 0 ? Boolean.FALSE : Boolean.TRUE;
   }

   /**
    * Ignores both version numbers and runs each line of the bundled script as one statement on the
    * database it is given. An IOException stops the replay quietly, and statements already run
    * stay applied.
    */
   @Override
   public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
      BufferedReader reader = null;

      try {
         reader = new BufferedReader(
            new InputStreamReader(
               context.getAssets().open("databases/database_upgrade.txt"),
               "UTF-8"));

         // run each line of the upgrade script as one statement
         String mLine;
         while ((mLine = reader.readLine()) != null) {
            sqLiteDatabase.execSQL(mLine);
         }
      } catch (IOException e) {
      } finally {
         // The reader is closed in finally so that the asset stream is released whether the replay
         // finishes or stops with an IOException.
         if (reader != null) {
            try {
               reader.close();
            } catch (IOException e) {
            }
         }
      }
   }
}
