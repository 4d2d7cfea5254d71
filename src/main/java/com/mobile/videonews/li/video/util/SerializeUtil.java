/*
 * Converts objects to and from bytes with Java serialization. Both directions catch every
 * exception and return null, and deepCopy chains them to clone an object graph.
 */
package com.mobile.videonews.li.video.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializeUtil {

	/**
	 * 序列化
	 * 
	 * @param object
	 */
	public static byte[] serialize(Object object) {
		ObjectOutputStream oos = null;
		ByteArrayOutputStream baos = null;
		byte[] bytes = null;
		try {
			// 序列化
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			// The bytes are taken after writeObject has written the whole object to the array
			// stream.
			bytes = baos.toByteArray();
			baos.close();
			oos.close();

		} catch (Exception e) {
			System.out.println("请检查你传入的对象是否继承了Serializable接口");
			System.out.println("translation" + e.getMessage());
			e.printStackTrace();
		}
		return bytes;
	}

	/**
	 * 反序列化
	 * 
	 * @param bytes
	 */
	public static Object deserialize(byte[] bytes) {
		ByteArrayInputStream bais = null;
		ObjectInputStream ois = null;
		Object obj = null;
		try {
			// 反序列化
			bais = new ByteArrayInputStream(bytes);
			ois = new ObjectInputStream(bais);
			obj = ois.readObject();
			bais.close();
			ois.close();
		} catch (Exception e) {

			System.out.println("translation" + e.getMessage());
			e.printStackTrace();
		}

		return obj;
	}

	public static <T> T deepCopy(T object) {
		// A non-serializable object makes serialize return null, and deserialize then fails inside
		// its try and returns null, so deepCopy yields null rather than throwing.
		return (T) deserialize(serialize(object));
	}
}
