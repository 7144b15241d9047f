/*
 * Wraps a single SaveBeanDao behind a process-wide singleton. initDbHelp opens the DNvoice_app-db
 * database and fetches the DAO, and every other method uses that DAO, so initDbHelp must run
 * first. Writes go through greenDAO's insert-or-replace and delete calls, and add, delByID and
 * delAll then call MyApp.checkTime.
 */
package com.welvonia.slreadtool.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.welvonia.slreadtool.AD.MyApp;

import java.util.ArrayList;
import java.util.List;

public class SaveBeanSqlUtil {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final SaveBeanSqlUtil ourInstance = new SaveBeanSqlUtil();
    private SaveBeanDao mSaveBeanDao;

    public static SaveBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SaveBeanSqlUtil() {
    }

    /**
     * 初始化数据库
     */
    public void initDbHelp(Context context) {
        // 创建数据库DNvoice_app-db
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "DNvoice_app-db", null);
        SQLiteDatabase writableDatabase = devOpenHelper.getWritableDatabase(); // 获取可写数据库

        DaoMaster mDaoMaster = new DaoMaster(writableDatabase);
        DaoSession daoSession = mDaoMaster.newSession();

        mSaveBeanDao = daoSession.getSaveBeanDao();

    }

    /**
     * 增加单条数据
     */
    public void add(SaveBean bean) {
        // Because SAVE_ID is UNIQUE, a bean whose save_id already exists replaces that row instead
        // of adding a second one.
        mSaveBeanDao.insertOrReplace(bean);
        MyApp.getInstance().checkTime();
    }

    /**
     * 增加数据列表
     */
    public void addList(List<SaveBean> addList){
        mSaveBeanDao.insertOrReplaceInTx(addList);
    }

    /**
     * 根据条件删除数据
     * @param save_id :存储ID
     */
    public void delByID(String save_id){
        // A null id becomes an empty string, so only rows whose save_id is the empty string can
        // match, never rows where it is NULL.
        if(save_id == null){
            save_id = "";
        }
        List<SaveBean> list = mSaveBeanDao.queryBuilder().where(SaveBeanDao.Properties.Save_id.eq(save_id)).list();
        if(list.size() > 0){
            mSaveBeanDao.delete(list.get(0));
        }
        MyApp.getInstance().checkTime();
    }

    /**
     * 删除所有数据
     */
    public void delAll(){
        // A failed query or delete is printed and swallowed, and checkTime still runs afterwards.
        try {
            List<SaveBean> mList = mSaveBeanDao.queryBuilder().build().list();
            mSaveBeanDao.deleteInTx(mList);
        }catch (Exception e){
            e.printStackTrace();
        }
        MyApp.getInstance().checkTime();
    }

    /**
     * 根据存储ID查询
     */
    public SaveBean searchByID(String save_id){
        if(save_id == null){
            return null;
        }
        // Only this method returns null when initDbHelp has not yet run; the other methods rely on
        // it having run.
        if(mSaveBeanDao == null){
            return null;
        }
        List<SaveBean> list = mSaveBeanDao.queryBuilder().where(SaveBeanDao.Properties.Save_id.eq(save_id)).list();
        if(list.size() > 0){
            return list.get(0);
        }else {
            return null;
        }
    }

    /**
     * 查询全部
     */
    public List<SaveBean> searchAll(){
        // Rows come back in ascending _id order.
        List<SaveBean> mList = mSaveBeanDao.queryBuilder().orderAsc(SaveBeanDao.Properties.Id).build().list();
        return mList == null ? new ArrayList<>() : mList;
    }

}
