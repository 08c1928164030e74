/*
 * Adapts a FileOutputStream to the SeekableByteChannel interface by forwarding position, size,
 * write and truncate to the stream's FileChannel, fetched once in the constructor. The stream owns
 * that channel, so close goes through the stream.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileChannelOutput implements SeekableByteChannel {
   public final FileOutputStream stream;
   public final FileChannel channel;

   public FileChannelOutput(FileOutputStream stream) {
      super();
      this.stream = stream;
      this.channel = this.stream.getChannel();
   }

   @Override
   public long getPosition() throws IOException {
      return this.channel.position();
   }

   @Override
   public void setPosition(long value) throws IOException {
      this.channel.position(value);
   }

   @Override
   public boolean isOpen() {
      return this.channel.isOpen();
   }

   @Override
   public long getSize() {
      try {
         return this.channel.size();
      } catch (Throwable thrown) {
         // FileChannel.size can throw IOException, which getSize does not declare; it is passed on
         // unchanged.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public int write(ByteBuffer src) throws IOException {
      return this.channel.write(src);
   }

   @Override
   public void truncate(long size) throws IOException {
      this.channel.truncate(size);
   }

   @Override
   public void close() throws IOException {
      this.stream.close();
   }

   // Rethrows a checked exception from a method that does not declare it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the original throwable is thrown as it is; the return type only
      // lets callers write throw.
      throw (T) thrown;
   }
}
