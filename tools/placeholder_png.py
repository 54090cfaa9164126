import sys, zlib, struct
def png(path, w, h, rgba):
    raw = b''.join(b'\x00' + bytes(rgba) * w for _ in range(h))
    def chunk(t, d): return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)
if __name__ == '__main__':
    p, w, h, c = sys.argv[1], int(sys.argv[2]), int(sys.argv[3]), sys.argv[4]
    c = c.lstrip('#'); rgba = [int(c[i:i+2], 16) for i in (0, 2, 4)] + [int(c[6:8], 16) if len(c) == 8 else 255]
    png(p, w, h, rgba)
