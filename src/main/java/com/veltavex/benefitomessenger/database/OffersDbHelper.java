package com.veltavex.benefitomessenger.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veltavex.benefitomessenger.Models.Offers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lightweight SQLite helper for caching offers and shop entries.
 */
public class OffersDbHelper extends SQLiteOpenHelper {

    /**
     * Creates the offers/shop database helper.
     */
    public OffersDbHelper(Context context) {
        super(context,"Reward_Chat",null,1);
    }

    /**
     * Deletes a row by id from a target table.
     */
    public Boolean deleteRow(String table ,String id){
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("Delete FROM "+table +" WHERE id=?", new Object[]{String.valueOf(id)});
        return true;
    }


    /**
     * Loads currently valid offers from local cache.
     */
    public List<Offers> getOffers(){
        SQLiteDatabase db=this.getReadableDatabase();
        List<Offers> offersList=new ArrayList<>();
        Cursor cursor=db.rawQuery("SELECT * FROM offers Order By LIST DESC",null);
        if(cursor.getCount()>0) {
            while (cursor.moveToNext()) {
                Offers offer=new Offers();
                offer.setName(cursor.getString(5));
                offer.setImage(cursor.getString(7));
                offer.setDisc(cursor.getString(8));
                offer.setInstr(cursor.getString(4));
                offer.setUrl(cursor.getString(2));
                offer.setId(cursor.getString(0));
                offer.setList_order(cursor.getString(10));
                // expire is parsed as seconds since the epoch; a null or non-numeric value throws
                // here and aborts the whole load.
                Long expire=Long.parseLong(cursor.getString(cursor.getColumnIndex("expire")));
                Long now=System.currentTimeMillis()/1000;
                // An offer expiring exactly at the current second is still kept.
                if (expire>=now)
                    offersList.add(offer);
            }
        }
        return offersList;
    }
    /**
     * Inserts a single offer into the offers table.
     */
    public void insertOffer(Offers offer){
        SQLiteDatabase db=this.getWritableDatabase();

            ContentValues values=new ContentValues();
            values.put("id",offer.getId());
            values.put("image",offer.getImage());
            values.put("basename",offer.getBasename());
            values.put("cp",offer.getCp());
            values.put("instr",offer.getInstr());
            values.put("url",offer.getUrl());
            values.put("name",offer.getName());
            values.put("disc",offer.getDisc());
            values.put("expire",offer.getExpire());
            values.put("LIST",offer.getList_order());
            // insert does not replace rows, so inserting the same id twice leaves two rows.
            db.insert("offers",null,values);

    }

    /**
     * Queries the table for the given id; returns whether a row with that id exists.
     */
    public Boolean hasRow(String table,String id){
        SQLiteDatabase db=this.getReadableDatabase();
        // The table name is concatenated into the SQL; only the id is bound.
        Cursor cursor=db.rawQuery("SELECT * FROM "+table +" WHERE    id=?",new String[]{String.valueOf(id)});
        return (cursor.getCount() > 0);
    }

    /**
     * Creates the offers and shop tables.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Columns have no declared types, so SQLite stores values with whatever type they are
        // given.
        sqLiteDatabase.execSQL("Create Table offers ( id,basename,url,income,instr,name,cp,image,disc,expire,LIST)");
        sqLiteDatabase.execSQL("Create Table shop ( image,url,id,name)");
    }

    /**
     * Runs the drop statements and recreates the cache tables on schema upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + "offers");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + "shop");
        onCreate(sqLiteDatabase);
    }

    /**
     * Inserts a single shop entry into local cache.
     */
    public void insertShop(Offers offer){
        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values=new ContentValues();
        values.put("id",offer.getId());
        values.put("image",offer.getImage());
        values.put("url",offer.getUrl());
        values.put("name",offer.getName());
        db.insert("shop",null,values);

    }

    /**
     * Deletes a row by id from any table.
     */
    public void deleteRowById(String tableName,String targetId){
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("Delete FROM "+tableName +" WHERE id=?", new Object[]{String.valueOf(targetId)});
    }
}
